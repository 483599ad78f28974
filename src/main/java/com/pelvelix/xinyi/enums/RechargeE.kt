package com.pelvelix.xinyi.enums

/**
 * 描述：充值选项卡 枚举
 */
enum class RechargeE {

    //会员充值
    VIP,

    //金币充值
    GOLD,

    //自定义充值金币
    CUSTOMIZE_GOLD,
}
