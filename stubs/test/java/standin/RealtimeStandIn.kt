// Stand-in for the realtime connect server (the app's "LanneLio" socket at /connect): a WebSocket endpoint on the backend stand-in's port (see RealtimeStandIn).
package standin

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.security.MessageDigest
import java.time.Instant
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.SSLContext
import kotlin.concurrent.thread
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Stand-in for the realtime connect server, which can't be had here. It listens on the port that
 * the backend stand-in announces: a WebSocket upgrade to `/connect` is answered here, and every
 * other connection is handed on, byte for byte, to the backend stand-in's HTTP server behind it.
 *
 * A socket is signed in by the bearer token of its upgrade request (an unknown token gets 401). The
 * server greets it with a `core.connect.v1.connected` message, answers pings and closes, and sends
 * the account's gallery events as `core.connect.v1.notification` messages: a JSON payload of message
 * boxes and a correlation id. The backend stand-in calls [mediaStored] whenever it stores a clip, so
 * a clip that is uploaded, edited or composed reaches the account's open sockets, and
 * [testMessage] when the backend automation is asked for a test message (`/automation/epic-connect`).
 */
class RealtimeStandIn(
    private val accountOf: (String) -> String?,
    private val backend: InetSocketAddress,
    tls: SSLContext,
) : Closeable {
    private val listener = tls.serverSocketFactory.createServerSocket(0, 50, InetAddress.getLoopbackAddress())
    val port: Int = listener.localPort

    /** Account id → its open sockets. */
    private val sockets = ConcurrentHashMap<String, MutableSet<Connection>>()

    init {
        thread(isDaemon = true, name = "realtime-stand-in") {
            while (!listener.isClosed) {
                val client = try { listener.accept() } catch (e: IOException) { break }
                thread(isDaemon = true, name = "realtime-stand-in-connection") {
                    try { serve(client) } catch (_: IOException) { }
                }
            }
        }
    }

    override fun close() {
        listener.close()
        sockets.values.flatten().forEach { it.socket.close() }
    }

    /** Tells the account's sockets that a media entry (the gallery's wire form) was stored. */
    fun mediaStored(accountId: String, entry: JsonObject) {
        publish(accountId, buildJsonObject {
            put("type", "social.gallery.v1.MEDIA_UPDATE")
            put("namespace", "fenrotix")
            put("accountId", accountId)
            put("mediaId", entry["id"]!!)
            put("sendAt", Instant.now().toString())
            entry["status"]?.let { put("uploadStatus", it) }
        })
    }

    /** Sends one gallery event to every open socket of the account, in a message box of its own. */
    fun publish(accountId: String, galleryEvent: JsonObject) =
        sendNotification(accountId, buildJsonObject { put("galleryEvent", galleryEvent) })

    /** The backend automation's test message: a notification holding one empty message box. */
    fun testMessage(accountId: String) = sendNotification(accountId, JsonObject(emptyMap()))

    private fun sendNotification(accountId: String, messageBox: JsonObject) {
        val payload = buildJsonObject { put("messageBoxes", JsonArray(listOf(messageBox))) }
        val message = buildJsonObject {
            put("type", "core.connect.v1.notification")
            put("payload", payload.toString())
            put("correlationId", UUID.randomUUID().toString())
        }
        sockets[accountId]?.forEach { it.send(message) }
    }

    private fun serve(client: Socket) = client.use {
        val input = BufferedInputStream(client.getInputStream())
        val head = readHead(input) ?: return
        val lines = head.split("\r\n")
        val headers = lines.drop(1).filter { ':' in it }
            .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
        if (lines[0].startsWith("GET /connect") && headers["upgrade"].equals("websocket", ignoreCase = true)) {
            socket(client, input, headers)
        } else {
            handOn(client, input, head)
        }
    }

    /** Everything but the socket goes to the backend stand-in's HTTP server, both ways. */
    private fun handOn(client: Socket, input: InputStream, head: String) {
        Socket(backend.address, backend.port).use { upstream ->
            upstream.getOutputStream().write(head.toByteArray(Charsets.ISO_8859_1))
            thread(isDaemon = true, name = "realtime-stand-in-request") {
                try { input.copyTo(upstream.getOutputStream()) } catch (_: IOException) { } finally { upstream.close() }
            }
            try { upstream.getInputStream().copyTo(client.getOutputStream()) } catch (_: IOException) { }
        }
    }

    private fun socket(client: Socket, input: InputStream, headers: Map<String, String>) {
        val out = client.getOutputStream()
        val account = headers["authorization"]?.removePrefix("Bearer ")?.trim()?.let(accountOf)
        if (account == null) {
            out.write("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
            return
        }
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((headers["sec-websocket-key"] + WEBSOCKET_GUID).toByteArray())
        )
        out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        val connection = Connection(client)
        sockets.getOrPut(account) { ConcurrentHashMap.newKeySet() } += connection
        connection.send(buildJsonObject { put("type", "core.connect.v1.connected") })
        try {
            val frames = DataInputStream(input)
            while (true) {
                val first = frames.readUnsignedByte()
                val second = frames.readUnsignedByte()
                val length = when (val short = second and 0x7f) {
                    126 -> frames.readUnsignedShort().toLong()
                    127 -> frames.readLong()
                    else -> short.toLong()
                }
                val mask = ByteArray(4).also { if (second and 0x80 != 0) frames.readFully(it) }
                val data = ByteArray(length.toInt()).also { frames.readFully(it) }
                data.indices.forEach { data[it] = (data[it].toInt() xor mask[it % 4].toInt()).toByte() }
                when (first and 0x0f) {
                    OPCODE_CLOSE -> { connection.frame(OPCODE_CLOSE, data); break }
                    OPCODE_PING -> connection.frame(OPCODE_PONG, data)
                }
            }
        } catch (_: IOException) {
        } finally {
            sockets[account]?.remove(connection)
        }
    }

    /** Reads a request's line and headers, up to the empty line; null when the client sent none. */
    private fun readHead(input: InputStream): String? {
        val head = StringBuilder()
        while (!head.endsWith("\r\n\r\n")) {
            val byte = try { input.read() } catch (_: IOException) { -1 }
            if (byte < 0) return null
            head.append(byte.toChar())
        }
        return head.toString()
    }

    private inner class Connection(val socket: Socket) {
        fun send(message: JsonObject) {
            frame(OPCODE_TEXT, message.toString().toByteArray())
        }

        /** One unmasked, final frame, as a server sends them. */
        @Synchronized
        fun frame(opcode: Int, data: ByteArray) {
            val header = ByteArrayOutputStream()
            header.write(0x80 or opcode)
            when {
                data.size < 126 -> header.write(data.size)
                data.size < 65536 -> { header.write(126); header.write(data.size shr 8); header.write(data.size and 0xff) }
                else -> { header.write(127); (7 downTo 0).forEach { header.write((data.size.toLong() shr (8 * it)).toInt() and 0xff) } }
            }
            try {
                socket.getOutputStream().write(header.toByteArray() + data)
            } catch (_: IOException) {
            }
        }
    }

    private companion object {
        const val WEBSOCKET_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"
        const val OPCODE_TEXT = 0x1
        const val OPCODE_CLOSE = 0x8
        const val OPCODE_PING = 0x9
        const val OPCODE_PONG = 0xA
    }
}
