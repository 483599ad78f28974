package com.pelvelix.xinyi.enums

/**
 * 描述：录音类型
 */
enum class RecordE {

    //语音签名
    VOICE_SIGN,

    //语音接待
    PICKUP,
}
