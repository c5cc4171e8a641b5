package com.norrilor.fast.dto

/** A stored server with its guid, as the model lists them. */
data class ServersCache(val guid: String, val profile: ServerProfile)
