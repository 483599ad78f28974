/*
 * Holds an invite url plus three Human entries, each possibly null.
 */
package app.user.model

data class InviteInfo(
    val human: Human?,
    val inviteUrl: String,
    val rebate: Human?,
    val indirectHuman: Human?,
)
