/*
 * Wraps a message code and a Serializable payload in a broadcast. One action addresses the service
 * and the other the screens, so each receiver listens to a single action.
 */
package com.norrilor.fast.dto.util

import android.content.Context
import android.content.Intent
import java.io.Serializable

/** Broadcasts between the screens and the VPN service: the "key" extra is the message code. */
object MessageUtil {
    const val ACTION_SERVICE = "com.norrilor.fast.action.service"
    const val ACTION_ACTIVITY = "com.norrilor.fast.action.activity"

    fun sendMsg2Service(ctx: Context, what: Int, content: Serializable) {
        send(ctx, ACTION_SERVICE, what, content)
    }

    fun sendMsg2UI(ctx: Context, what: Int, content: Serializable) {
        send(ctx, ACTION_ACTIVITY, what, content)
    }

    private fun send(ctx: Context, action: String, what: Int, content: Serializable) {
        val intent = Intent(action)
        // setPackage limits delivery to receivers in this app's own package.
        intent.setPackage(ctx.packageName)
        intent.putExtra("key", what)
        intent.putExtra("content", content)
        ctx.sendBroadcast(intent)
    }
}
