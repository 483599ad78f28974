/*
 * A gold recharge order: the gold, its price (yuan), whether it is paid (payStatus 1) and when.
 */
package app.user.model

data class GoldRechargeRecord(
    val orderNo: String = "",
    val goldNums: Int = 0,
    val money: Int = 0,
    val payStatus: Int = 0,
    val createTime: String = "",
)
