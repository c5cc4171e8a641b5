/*
 * Measures TCP connect time. Each socket sits in a shared synchronized list while it connects, so
 * closeAllTcpSockets can abort every pending probe from another thread.
 */
package com.norrilor.fast.dto.util

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.Collections

/** TCP connect times to servers; sockets still connecting can all be closed at once. */
object SpeedtestUtil {
    private val tcpSockets = Collections.synchronizedList(mutableListOf<Socket>())

    /** Milliseconds to connect to host:port, or -1 when it does not answer. */
    fun tcping(host: String, port: Int, timeoutMillis: Int = 3000): Long {
        val socket = Socket()
        tcpSockets.add(socket)
        val start = System.currentTimeMillis()
        return try {
            // Timeouts, unresolvable hosts and sockets closed by closeAllTcpSockets all throw
            // IOException here, which gives -1.
            socket.connect(InetSocketAddress(host, port), timeoutMillis)
            System.currentTimeMillis() - start
        } catch (e: IOException) {
            -1
        } finally {
            tcpSockets.remove(socket)
            socket.close()
        }
    }

    fun closeAllTcpSockets() {
        // Iterating a synchronized list needs its lock held explicitly.
        synchronized(tcpSockets) {
            tcpSockets.forEach { it.close() }
            tcpSockets.clear()
        }
    }
}
