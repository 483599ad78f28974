package com.pelvelix.xinyi.enums

/**
 * 描述：主页tab 枚举
 */
enum class MainTabE {

    //首页
    RECOMMEND,

    //广场
    SQUARE,

    //聊天
    CHAT,

    //我的
    MINE,
}
