package com.pelvelix.xinyi.enums

/**
 * 描述：协议枚举
 */
enum class AgreementE {
    //隐私政策
    PRIVACY_POLICY,

    //用户协议
    USER_AGREEMENT,

    //服务充值协议
    USER_RECHARGE_AGREEMENT,

    //会员协议
    MEMBERSHIP_AGREEMENT,
}
