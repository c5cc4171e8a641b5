/*
 * Turns share text into stored servers: each line is parsed into a ServerProfile and passed to
 * MmkvManager, and lines that do not parse are skipped.
 */
package com.norrilor.fast.dto.util

import android.net.Uri
import com.google.gson.JsonParser
import com.norrilor.fast.dto.ServerProfile

/** Imports servers from share text: one vmess://, vless:// or trojan:// link a line. */
object AngConfigManager {
    /**
     * Stores every link of the text and returns how many it stored. The first server takes the
     * given guid (a new one when it is blank) and, with createInfo, becomes the selected server.
     */
    fun importBatchConfig(server: String?, guid: String?, createInfo: Boolean): Int {
        if (server.isNullOrBlank()) return 0
        var count = 0
        for (line in server.lines()) {
            val profile = parse(line.trim()) ?: continue
            // count counts stored links, not lines. If the first line is bad, the first good line
            // still gets guid, and later links get a blank key.
            val key = MmkvManager.encodeServerConfig(if (count == 0) guid.orEmpty() else "", profile)
            if (count == 0 && createInfo) {
                MmkvManager.setSelectServer(key)
            }
            count++
        }
        return count
    }

    private fun parse(link: String): ServerProfile? {
        return try {
            when {
                link.startsWith("vmess://") -> {
                    val json = JsonParser.parseString(Utils.decode(link.removePrefix("vmess://"))).asJsonObject
                    ServerProfile("vmess", json.get("add").asString, json.get("port").asInt, json.get("id").asString,
                        json.get("ps")?.asString.orEmpty(), json.get("net")?.asString ?: "tcp")
                }
                link.startsWith("vless://") || link.startsWith("trojan://") -> {
                    val uri = Uri.parse(link)
                    // Uri.port is -1 when the link gives none, so links without a port are
                    // dropped. userInfo supplies the id or password, the fragment the name, and
                    // type the network.
                    if (uri.host.isNullOrEmpty() || uri.port <= 0 || uri.userInfo.isNullOrEmpty()) return null
                    ServerProfile(uri.scheme!!, uri.host!!, uri.port, uri.userInfo!!, uri.fragment.orEmpty(),
                        uri.getQueryParameter("type") ?: "tcp")
                }
                else -> null
            }
        } catch (e: RuntimeException) {
            // A missing required key or a malformed payload throws a RuntimeException, and only
            // that line is dropped.
            null
        }
    }
}
