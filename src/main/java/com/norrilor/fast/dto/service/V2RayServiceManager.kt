/*
 * startV2Ray checks that a server is selected and that its stored config decodes, then starts
 * V2RayVpnService, which does the connecting.
 */
package com.norrilor.fast.dto.service

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.norrilor.fast.dto.util.MmkvManager

/** Starts the VPN service for the selected server; publishes the download total it counts. */
object V2RayServiceManager {
    val mDownloadRefresh by lazy { MutableLiveData<Long>() }

    fun startV2Ray(context: Context) {
        val guid = MmkvManager.getSelectServer()
        // Returns silently when either check fails, so a caller cannot tell that nothing started.
        if (guid.isNullOrEmpty() || MmkvManager.decodeServerConfig(guid) == null) return
        context.startService(Intent(context.applicationContext, V2RayVpnService::class.java))
    }
}
