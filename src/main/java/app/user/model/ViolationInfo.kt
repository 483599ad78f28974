/*
 * One published violation notice, as the home marquee and the notice list show it.
 */
package app.user.model

data class ViolationInfo(val str: String)
