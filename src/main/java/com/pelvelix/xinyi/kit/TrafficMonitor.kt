/*
 * Formats a byte count for the user, e.g. 0B, 512B, 1.5KB, 12.34MB.
 */
package com.pelvelix.xinyi.kit

object TrafficMonitor {
    fun formatTraffic(bytes: Long): String {
        val units = listOf("B", "KB", "MB", "GB")
        var size = bytes.toDouble()
        var unit = 0
        while (size >= 1024 && unit < units.lastIndex) {
            size /= 1024
            unit++
        }
        return if (unit == 0) "${bytes}B" else "%.2f".format(size).trimEnd('0').trimEnd('.') + units[unit]
    }
}
