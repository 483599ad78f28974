/*
 * Maps each currency detail type to its localized title and sorts it into earnings or consumption.
 * The title lookup is an exhaustive when, so a new enum value fails to compile until it gets a
 * title, while isEarnings lists the earnings types and reports every other type as consumption.
 */
package com.pelvelix.xinyi.kit

import android.content.Context
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.enums.AccountDetailsE

/**
 * @desc： 货币明细工具类
 */
object AccountDetailsUtils {

    /**
     * Resolves the string through the given context's resources, so the title follows that
     * context's configuration, such as its locale.
     */
    fun getTitleStr(context: Context, type: AccountDetailsE): String {
        return when (type) {
            AccountDetailsE.CHAT_EARNINGS -> context.getString(R.string.chat_earnings)
            AccountDetailsE.INVITE_EARNINGS -> context.getString(R.string.invite_earnings)
            AccountDetailsE.INVITE_LOWER_EARNINGS -> context.getString(R.string.invite_lower_earnings)
            AccountDetailsE.GIFT_EARNINGS -> context.getString(R.string.gift_earnings)
            AccountDetailsE.GUARD_EARNINGS -> context.getString(R.string.guard_earnings)
            AccountDetailsE.SYSTEM_GIFTED -> context.getString(R.string.system_gifted)
            AccountDetailsE.CHAT_CONSUME -> context.getString(R.string.chat_consume)
            AccountDetailsE.GIFT_CONSUME -> context.getString(R.string.gift_consume)
            AccountDetailsE.GUARD_CONSUME -> context.getString(R.string.guard_consume)
        }
    }

    /**
     * 是否收益（否为消费）
     * @param type 类型
     */
    fun isEarnings(type: AccountDetailsE) = type == AccountDetailsE.CHAT_EARNINGS
            || type == AccountDetailsE.INVITE_EARNINGS || type == AccountDetailsE.INVITE_LOWER_EARNINGS
            || type == AccountDetailsE.GIFT_EARNINGS || type == AccountDetailsE.GUARD_EARNINGS
            || type == AccountDetailsE.SYSTEM_GIFTED
}
