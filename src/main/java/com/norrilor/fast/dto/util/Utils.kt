/*
 * Shared helpers: Base64 decoding with two flag sets tried in turn, and a service message with
 * code 4 and empty content.
 */
package com.norrilor.fast.dto.util

import android.content.Context
import android.util.Base64

/** Helpers of the VPN code: share-text decoding and stopping the service. */
object Utils {
    /** Base64 text (standard or URL-safe, padded or not) to plain text; "" when it is not Base64. */
    fun decode(text: String): String {
        val trimmed = text.trim()
        // The first flag set whose decode does not throw gives the result. If both throw, the
        // result is the empty string.
        for (flags in intArrayOf(Base64.DEFAULT, Base64.URL_SAFE or Base64.NO_WRAP)) {
            try {
                return String(Base64.decode(trimmed, flags), Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                // try the next alphabet
            }
        }
        return ""
    }

    fun stopVService(context: Context) {
        MessageUtil.sendMsg2Service(context, 4, "")
    }
}
