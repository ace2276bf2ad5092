/*
 * Wraps STOMP RECEIPT headers, giving the receipt id a typed property and forwarding every map
 * operation, including put, to the stored rawHeaders map. That map is shared rather than copied.
 */
package stomp.headers

internal class StompReceiptHeaders(
    private val rawHeaders: StompHeaders,
) : StompHeaders by rawHeaders {
    /**
     * Uses an explicit "receipt-id" key, because delegating by rawHeaders would look up the
     * property name "receiptId" instead.
     */
    val receiptId: String by HeaderDelegate("receipt-id", StringConverter())

    override val keys: MutableSet<String>
        get() = rawHeaders.keys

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

    override val size: Int
        get() = rawHeaders.size

    override fun toString(): String {
        return "StompReceiptHeaders(rawHeaders=$rawHeaders)"
    }

    override val values: MutableCollection<String>
        get() = rawHeaders.values

    override fun clear() {
        rawHeaders.clear()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another StompReceiptHeaders can be equal, and only when the wrapped maps are equal.
        // hashCode uses the same map, so equal objects hash alike.
        if (other !is StompReceiptHeaders) return false

        if (rawHeaders != other.rawHeaders) return false

        return true
    }

    override val contentType: String?
        get() = rawHeaders.contentType

    override val charset: String?
        get() = rawHeaders.charset

    override var contentLength: Int?
        get() = rawHeaders.contentLength
        set(value) {
            // Writes straight into rawHeaders, so the new length is visible to any other holder of
            // that map.
            rawHeaders.contentLength = value
        }

    override fun hashCode(): Int {
        return rawHeaders.hashCode()
    }

    override fun isEmpty(): Boolean {
        return rawHeaders.isEmpty()
    }

    override fun putAll(from: Map<out String, String>): Unit = rawHeaders.putAll(from)

    override fun remove(key: String): String? {
        return rawHeaders.remove(key)
    }

    override fun put(key: String, value: String): String? {
        return rawHeaders.put(key, value)
    }
}
