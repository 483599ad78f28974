/*
 * One balloon row: title, icon, background and text colour; -1 means unset.
 */
package com.pelvelix.xinyi.happy.bubbles

data class CustomPopEntity(
    val title: String = "",
    val drawableRes: Int = -1,
    val backgroundRes: Int = -1,
    val texColor: Int = -1,
)
