/*
 * Keeps servers in three MMKV stores opened in multi-process mode, so every process of the app
 * sees the same data. Profiles are Gson JSON keyed by guid. The main store holds a JSON list of
 * guids and the selected guid, and the third store holds delays as longs. Writing a profile also
 * adds its guid to that list.
 */
package com.norrilor.fast.dto.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norrilor.fast.dto.ServerProfile
import com.tencent.mmkv.MMKV
import java.util.UUID

/** The stored servers (by guid), the selected one and their measured delays. */
object MmkvManager {
    const val KEY_SELECTED_SERVER = "SELECTED_SERVER"
    private const val KEY_ANG_CONFIGS = "ANG_CONFIGS"

    private val mainStorage by lazy { MMKV.mmkvWithID("MAIN", MMKV.MULTI_PROCESS_MODE) }
    private val serverStorage by lazy { MMKV.mmkvWithID("SERVER_CONFIG", MMKV.MULTI_PROCESS_MODE) }
    private val serverAffStorage by lazy { MMKV.mmkvWithID("SERVER_AFF", MMKV.MULTI_PROCESS_MODE) }

    fun decodeServerList(): MutableList<String> {
        val json = mainStorage.decodeString(KEY_ANG_CONFIGS)
        // When nothing is stored yet, the result is a new empty list.
        if (json.isNullOrBlank()) return mutableListOf()
        // Each call parses the JSON again, and changing the returned list writes nothing back.
        return Gson().fromJson(json, object : TypeToken<MutableList<String>>() {}.type)
    }

    fun decodeServerConfig(guid: String): ServerProfile? {
        if (guid.isBlank()) return null
        val json = serverStorage.decodeString(guid)
        if (json.isNullOrBlank()) return null
        return Gson().fromJson(json, ServerProfile::class.java)
    }

    /** Stores a server under its guid, or under a new one when the guid is blank; returns the guid. */
    fun encodeServerConfig(guid: String, profile: ServerProfile): String {
        // A blank guid gets a random UUID with its dashes removed, which is 32 hex characters.
        val key = guid.ifBlank { UUID.randomUUID().toString().replace("-", "") }
        serverStorage.encode(key, Gson().toJson(profile))
        val list = decodeServerList()
        if (!list.contains(key)) {
            // A new guid goes to the front of the list. A guid that is already there keeps its
            // place, and the list is not rewritten.
            list.add(0, key)
            mainStorage.encode(KEY_ANG_CONFIGS, Gson().toJson(list))
        }
        return key
    }

    fun getSelectServer(): String? = mainStorage.decodeString(KEY_SELECTED_SERVER)

    fun setSelectServer(guid: String) {
        mainStorage.encode(KEY_SELECTED_SERVER, guid)
    }

    fun encodeServerTestDelayMillis(guid: String, testResult: Long) {
        serverAffStorage.encode(guid, testResult)
    }
}
