package com.pelvelix.xinyi.enums

/**
 * 描述：帐变说明
 */
enum class AccountDetailsE {
    //聊天收益
    CHAT_EARNINGS,

    //邀请收益
    INVITE_EARNINGS,

    //邀请下级收益
    INVITE_LOWER_EARNINGS,

    //礼物收益
    GIFT_EARNINGS,

    //守护收益
    GUARD_EARNINGS,

    //系统赠送
    SYSTEM_GIFTED,

    //聊天消费
    CHAT_CONSUME,

    //赠送礼物
    GIFT_CONSUME,

    //开通守护消费
    GUARD_CONSUME
}
