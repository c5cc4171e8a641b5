/*
 * Runs as a started service. onStartCommand starts the core once and opens a tunnel for all IPv4
 * traffic, and stopV2Ray or onDestroy tears both down. Screens reach it through broadcasts on
 * MessageUtil.ACTION_SERVICE and get replies through MessageUtil.sendMsg2UI. profile and the core
 * are set at start and read by the delay measurement.
 */
package com.norrilor.fast.dto.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.VpnService
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norrilor.fast.dto.ServerProfile
import com.norrilor.fast.dto.util.MessageUtil
import com.norrilor.fast.dto.util.MmkvManager
import com.norrilor.fast.dto.util.SpeedtestUtil
import com.tencent.mmkv.MMKV
import libv2ray.CoreController
import java.net.InetAddress
import java.util.concurrent.Executors

/**
 * The VPN: runs the selected server's configuration on the core and answers the screens'
 * messages (1 state, 4 stop, 6 measure delay) with 11/12, 31/32, 41 and 61. Every 3 s it adds the
 * core's traffic to the totals kept in MMKV "MAIN".
 */
class V2RayVpnService : VpnService() {
    private val core = CoreController()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single background thread for the blocking TCP pings, so measurements run one at a time off
     * the main thread.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val mainStorage by lazy { MMKV.mmkvWithID("MAIN", MMKV.MULTI_PROCESS_MODE) }
    private var tunnel: ParcelFileDescriptor? = null
    private var profile: ServerProfile? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context?, intent: Intent?) {
            // Reads the key extra, which is 0 when absent; a null intent or any other key is
            // ignored.
            when (intent?.getIntExtra("key", 0)) {
                1 -> MessageUtil.sendMsg2UI(this@V2RayVpnService, if (core.isRunning) 11 else 12, "")
                4 -> if (core.isRunning) stopV2Ray()
                6 -> measureDelay()
            }
        }
    }

    private val trafficTick = object : Runnable {
        override fun run() {
            // Adds the core's proxy downlink and uplink counts to the stored totals; all of this
            // runs on the main looper.
            val download = mainStorage.decodeLong("total download", 0L) + core.queryStats("proxy", "downlink")
            val upload = mainStorage.decodeLong("total upload", 0L) + core.queryStats("proxy", "uplink")
            mainStorage.encode("total download", download)
            mainStorage.encode("total upload", upload)
            V2RayServiceManager.mDownloadRefresh.postValue(download)
            // Reschedules itself every 3 s until stopV2Ray or onDestroy removes it.
            handler.postDelayed(this, 3000L)
        }
    }

    override fun onCreate() {
        super.onCreate()
        val filter = IntentFilter(MessageUtil.ACTION_SERVICE)
        // From Android 13 a flag is required; RECEIVER_NOT_EXPORTED keeps broadcasts from other
        // apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY asks the system to recreate the service if it is killed; the check stops a
        // repeated start from starting the core twice.
        if (!core.isRunning) startV2Ray()
        return START_STICKY
    }

    private fun startV2Ray() {
        val selected = MmkvManager.getSelectServer().orEmpty()
        profile = MmkvManager.decodeServerConfig(selected)
        try {
            // A missing profile throws here and lands in the catch, which stops the core and
            // reports 32 with the exception text.
            core.startLoop(coreConfig(profile ?: throw IllegalStateException("no server")))
            tunnel = Builder().setSession(profile!!.remarks).addAddress(InetAddress.getByName("26.26.26.1"), 30)
                .addRoute(InetAddress.getByName("0.0.0.0"), 0).establish()
            MessageUtil.sendMsg2UI(this, 31, "")
            handler.postDelayed(trafficTick, 3000L)
        } catch (e: Exception) {
            core.stopLoop()
            MessageUtil.sendMsg2UI(this, 32, e.toString())
        }
    }

    private fun stopV2Ray() {
        // Removed first so the tick cannot query a stopped core; stopSelf then leads to onDestroy,
        // which stops the core again.
        handler.removeCallbacks(trafficTick)
        core.stopLoop()
        tunnel?.close()
        tunnel = null
        MessageUtil.sendMsg2UI(this, 41, "")
        stopSelf()
    }

    /** Answers 61 with "Success: N ms" when the server takes a TCP connection, else the failure. */
    private fun measureDelay() {
        // Copied to a local, so the worker thread keeps the server it was started for.
        val server = profile
        if (!core.isRunning || server == null) {
            MessageUtil.sendMsg2UI(this, 61, "Failure: not running")
            return
        }
        executor.execute {
            val delay = SpeedtestUtil.tcping(server.address, server.port)
            // A delay below 0 is reported as a failure.
            val result = if (delay >= 0) "Success: $delay ms" else "Failure: ${server.address} does not answer"
            handler.post { MessageUtil.sendMsg2UI(this, 61, result) }
        }
    }

    private fun coreConfig(server: ServerProfile): String {
        val account = JsonObject()
        val settings = JsonObject()
        val target = JsonObject()
        target.addProperty("address", server.address)
        target.addProperty("port", server.port)
        val list = JsonArray()
        list.add(target)
        // target is already in list, so both branches fill it in place. A trojan server gets a
        // password under servers, while any other protocol gets a users array holding the id under
        // vnext.
        if (server.protocol == "trojan") {
            target.addProperty("password", server.userId)
            settings.add("servers", list)
        } else {
            account.addProperty("id", server.userId)
            val users = JsonArray()
            users.add(account)
            target.add("users", users)
            settings.add("vnext", list)
        }
        val outbound = JsonObject()
        // The tag proxy is the name that trafficTick queries stats for.
        outbound.addProperty("tag", "proxy")
        outbound.addProperty("protocol", server.protocol)
        outbound.add("settings", settings)
        val stream = JsonObject()
        stream.addProperty("network", server.network)
        outbound.add("streamSettings", stream)
        val outbounds = JsonArray()
        outbounds.add(outbound)
        val config = JsonObject()
        config.add("outbounds", outbounds)
        // For example, trojan at host h and port 443 gives
        // {"outbounds":[{"tag":"proxy","protocol":"trojan","settings":{"servers":[{"address":"h","port":443,"password":…}]},"streamSettings":{"network":"tcp"}}]}.
        return config.toString()
    }

    override fun onDestroy() {
        handler.removeCallbacks(trafficTick)
        unregisterReceiver(receiver)
        core.stopLoop()
        executor.shutdownNow()
        super.onDestroy()
    }
}
