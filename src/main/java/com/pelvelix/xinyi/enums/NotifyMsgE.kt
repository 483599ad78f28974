package com.pelvelix.xinyi.enums

/**
 * 描述：通知消息类型
 */
enum class NotifyMsgE {
    /**
     * 系统消息
     */
    TYPE_SYS_TIP,

    /**
     * 动态消息
     */
    TYPE_DYNAMIC_TIP,

    /**
     * 公告消息
     */
    TYPE_ANNOUNCEMENT_TIP,

    /**
     * 礼物消息
     */
    TYPE_GIFT_TIP,

    /**
     * 留言消息
     */
    TYPE_MSG_TIP,

    /**
     * 打招呼 消息
     */
    TYPE_SYA_HELLO,

    /**
     * 守护消息
     */
    TYPE_GUARD,
}
