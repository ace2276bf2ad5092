/*
 * Wraps STOMP SEND headers, exposing the required destination and the optional transaction as
 * properties and forwarding all map reads and writes to rawHeaders. Because the map is shared,
 * headers set here through put or putAll reach every other holder of rawHeaders, and their changes
 * show here.
 */
package stomp.headers

internal class StompSendHeaders(
    private val rawHeaders: StompHeaders,
) : StompHeaders by rawHeaders {

    /**
     * Looked up on every read under the key "destination", the property's own name, so later put
     * calls change what it returns.
     */
    val destination: String by rawHeaders

    val transaction: String? by optionalHeader()


    override val keys: MutableSet<String>
        get() = rawHeaders.keys

    override val size: Int
        get() = rawHeaders.size

    override fun toString(): String {
        return "StompSendHeaders(rawHeaders=$rawHeaders)"
    }

    override val values: MutableCollection<String>
        get() = rawHeaders.values

    override fun clear() {
        rawHeaders.clear()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type check comes first: a StompNackHeaders or any other wrapper over the same map is
        // never equal to this one.
        if (other !is StompSendHeaders) return false
        if (rawHeaders != other.rawHeaders) return false
        return true
    }

    override val contentType: String?
        get() = rawHeaders.contentType

    override val charset: String?
        get() = rawHeaders.charset

    override fun hashCode(): Int {
        return rawHeaders.hashCode()
    }

    override fun containsKey(key: String): Boolean {
        return rawHeaders.containsKey(key)
    }

    override fun containsValue(value: String): Boolean {
        return rawHeaders.containsValue(value)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<String, String>>
        get() = rawHeaders.entries

    override fun get(key: String): String? {
        return rawHeaders[key]
    }

    override fun isEmpty(): Boolean {
        return rawHeaders.isEmpty()
    }

    override fun putAll(from: Map<out String, String>) {
        rawHeaders.putAll(from)
    }

    override fun remove(key: String): String? {
        return rawHeaders.remove(key)
    }

    override var contentLength: Int?
        get() = rawHeaders.contentLength
        set(value) {
            // Writes through to rawHeaders; the getter reads back from it, so no copy of the
            // length is kept here.
            rawHeaders.contentLength = value
        }

    override fun put(key: String, value: String): String? {
        return rawHeaders.put(key, value)
    }
}
