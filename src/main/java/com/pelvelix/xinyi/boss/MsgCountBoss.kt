/*
 * Keeps three process-wide message counters. The total adds only the IM and system counts, while
 * clearCount resets all three.
 */
package com.pelvelix.xinyi.boss

object MsgCountBoss {

    var imMsgCount: Long = 0L

    var sysMsgCount: Long = 0L

    var mineMsgCount: Long = 0L

    /**
     * 获取消息的总条数
     */
    fun msgTotalCount(): Long {
       return imMsgCount + sysMsgCount
    }

    /**
     * 清空消息条数
     */
    fun clearCount() {
        imMsgCount = 0L
        sysMsgCount = 0L
        mineMsgCount = 0L
    }
}
