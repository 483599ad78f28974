/*
 * A VIP order: the tier, its price (yuan), whether it is paid (payStatus 1) and when.
 */
package app.user.model

data class VipRecord(
    val orderNo: String = "",
    val vipContext: String = "",
    val money: Int = 0,
    val payStatus: Int = 0,
    val createTime: String = "",
)
