package com.pelvelix.xinyi.enums

/**
 * 描述：首页 tab 枚举
 */
enum class HomeTabE {

    //首页
    HOME,

    //附近
    NEAR,
}
