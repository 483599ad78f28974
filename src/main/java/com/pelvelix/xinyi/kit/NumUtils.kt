/*
 * Formats counts for display: below ten thousand as they are, above it in units of 万 (w) with one
 * decimal, e.g. 12000 -> "1.2w".
 */
package com.pelvelix.xinyi.kit

object NumUtils {
    fun numberFilter(num: Number): String {
        val value = num.toLong()
        if (value < 10_000) return value.toString()
        val tenThousands = value / 1_000 / 10.0
        return (if (tenThousands % 1.0 == 0.0) tenThousands.toLong().toString() else "%.1f".format(tenThousands)) + "w"
    }
}
