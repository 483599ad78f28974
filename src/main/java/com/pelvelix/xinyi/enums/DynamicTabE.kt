package com.pelvelix.xinyi.enums

/**
 * 描述：动态frag 圈子tab 枚举
 */
enum class DynamicTabE {

    //动态圈子
    CIRCLE,

    //附近动态
    NEAR,

    //关注动态
    FOCUS,
}
