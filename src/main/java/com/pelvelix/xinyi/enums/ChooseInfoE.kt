package com.pelvelix.xinyi.enums

/**
 * 描述：选择项
 */
enum class ChooseInfoE {
    //血型
    BLOOD_TYPE,

    //职业
    OCCUPATION,

    //学历
    DEGREE,

    //年收入
    ANNUAL_INCOME,

    //房产
    HOUSE_STATUS,

    //车产
    CAR_STATUS,

    //情感状态
    EMOTIONAL_STATE,

    //星座状态
    CONSTELLATION,
}
