package com.pelvelix.xinyi.enums

/**
 * 描述：举报枚举
 */
enum class ReportE {
    //顶部头像举报
    HOME,

    //相册举报
    ALBUM,

    //聊天举报
    CHAT,

    //发表动态举报
    DYNAMIC,

    //评论举报
    COMMENT,
}
