/*
 * Keeps search history as one string in DataStoreUtils under a single key, converting to and from
 * a list through BaseUtils. Each method reads the whole stored value, edits the list, and writes
 * it back.
 */
package com.pelvelix.xinyi.boss

import com.pelvelix.xinyi.kit.BaseUtils
import com.pelvelix.xinyi.kit.DataStoreUtils

object SearchHistoryBoss {

    private const val TAG_SEARCH_HISTORY = "searchHistory"

    /**
     * 添加搜索记录
     */
    fun addSearchHistory(history: String) {
        // New terms go to index 0, so the newest is first. A term already present is neither
        // duplicated nor moved: with [a, b] stored, adding "b" changes nothing and adding "c"
        // gives [c, a, b]. The list has no size limit.
        val searchHistory = DataStoreUtils.getSyncData(TAG_SEARCH_HISTORY, "")

        val items = BaseUtils.getStringListByStr(searchHistory)

        if (!items.contains(history)) {
            items.add(0, history)
            DataStoreUtils.putSyncData(
                TAG_SEARCH_HISTORY,
                BaseUtils.getStrByStringList(
                    items
                )
            )
        }
    }

    /**
     * 清空历史
     */
    fun clearSearchHistory() {
        // Writing "" is the empty state, which removeSearchHistory also checks for.
        DataStoreUtils.putSyncData(
            TAG_SEARCH_HISTORY,
            ""
        )
    }

    /**
     * 获取历史记录
     */
    fun getSearchHistory(): List<String> {
        val searchHistory = DataStoreUtils.getSyncData(
            TAG_SEARCH_HISTORY,
            ""
        )
        return BaseUtils.getStringListByStr(searchHistory)
    }

    /**
     * 移除某项搜索记录
     */
    fun removeSearchHistory(history: String) {
        // An empty store returns early without writing.
        val searchHistory = DataStoreUtils.getSyncData(TAG_SEARCH_HISTORY, "")
        if (searchHistory.isEmpty()) {
            return
        }
        val items = BaseUtils.getStringListByStr(searchHistory)
        items.remove(history)
        // Removing the last item writes "" rather than serializing an empty list, which keeps the
        // empty form the same as after clearSearchHistory.
        if (items.isEmpty()) {
            DataStoreUtils.putSyncData(
                TAG_SEARCH_HISTORY,
                ""
            )
        } else {
            DataStoreUtils.putSyncData(
                TAG_SEARCH_HISTORY,
                BaseUtils.getStrByStringList(
                    items
                )
            )
        }
    }
}
