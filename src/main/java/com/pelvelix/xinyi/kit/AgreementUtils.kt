/*
 * Gives the display title and web address for each agreement type. Titles come from string
 * resources through StringUtils.getString; addresses join the base URL with a fixed path per
 * type, each path starting and ending with a slash.
 */
package com.pelvelix.xinyi.kit

import com.blankj.utilcode.util.StringUtils
import com.pelvelix.xinyi.R
import com.pelvelix.xinyi.enums.AgreementE
import com.pelvelix.xinyi.ordinary.Url

/**
 * @desc： 协议工具类
 */
object AgreementUtils {

    /**
     * 获取协议标题
     * @param type 类型
     */
    fun getAgreementTitleStr(type: AgreementE): String = when (type) {
        AgreementE.PRIVACY_POLICY -> StringUtils.getString(R.string.privacy_policy)
        AgreementE.USER_AGREEMENT -> StringUtils.getString(R.string.user_agreement)
        AgreementE.USER_RECHARGE_AGREEMENT -> StringUtils.getString(R.string.user_recharge_agreement)
        AgreementE.MEMBERSHIP_AGREEMENT -> StringUtils.getString(R.string.membership_agreement)
    }

    /**
     * 获取协议URL
     * @param type 类型
     */
    fun getAgreementUrl(type: AgreementE) = Url.baseUrl + when (type) {
        // For example, PRIVACY_POLICY yields the base URL followed by /appprivacy/; a base URL
        // ending in a slash would produce a double slash.
        AgreementE.PRIVACY_POLICY -> "/appprivacy/"
        AgreementE.USER_AGREEMENT -> "/usersagree/"
        AgreementE.USER_RECHARGE_AGREEMENT -> "/goldagree/"
        AgreementE.MEMBERSHIP_AGREEMENT -> "/vipagree/"
    }
}
