/*
 * System config values, one field per config key the app asks the backend for; a key the server
 * does not know comes back empty.
 */
package app.user.model

data class SysConfig(
    val anti_fraud_tips: String = "",
    val login_tip_content: String = "",
    val customer_service_email: String = "",
)
