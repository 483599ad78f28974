package com.pelvelix.xinyi.enums

/**
 * 描述：我的团队frag tab 枚举
 */
enum class TeamTabE {

    //所有直属女生
    DIRECT_WOMEN,

    //所有直属男生
    DIRECT_MAN,

    //所有团队：全部用户信息
    TEAM,
}
