package com.norrilor.fast.dto

/** A server imported from a share link: how to reach it and what it is called. */
data class ServerProfile(
    val protocol: String,
    val address: String,
    val port: Int,
    val userId: String,
    var remarks: String = "",
    val network: String = "tcp",
    var subscriptionId: String = ""
)
