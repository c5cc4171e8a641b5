/*
 * Formats a byte count per second using units that grow by factors of 1024.
 */
package com.norrilor.fast.dto.extension

import java.util.Locale

private const val UNIT = 1024.0

/** A byte count as a rate, e.g. 1536 -> "1.5 KB/s". */
fun Long.toSpeedString(): String {
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    var value = this.toDouble()
    var index = 0
    // Divides by 1024 until the value drops below it or reaches TB. For example, 1536 becomes 1.5
    // at index 1, giving "1.5 KB/s", while 900 stays "900 B/s" with no decimals.
    while (value >= UNIT && index < units.size - 1) {
        value /= UNIT
        index++
    }
    return if (index == 0) "$this B/s" else String.format(Locale.US, "%.1f %s/s", value, units[index])
}
