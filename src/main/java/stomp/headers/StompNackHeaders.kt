/*
 * Wraps a STOMP NACK header map, exposing id and an optional transaction as typed properties while
 * forwarding every map operation to rawHeaders. The wrapped map is stored, not copied, so changes
 * made through either object show in both. put is not overridden here, but interface delegation
 * forwards it to rawHeaders as well.
 */
package stomp.headers

internal class StompNackHeaders(
    private val rawHeaders: StompHeaders,
) : StompHeaders by rawHeaders {
    /**
     * Read from rawHeaders on each access, under the key "id", the property's own name.
     */
    val id: String by rawHeaders

    val transaction: String? by optionalHeader()

    override val keys: MutableSet<String>
        get() = rawHeaders.keys

    override val size: Int
        get() = rawHeaders.size

    override fun toString(): String {
        return "StompNackHeaders(rawHeaders=$rawHeaders)"
    }

    override val values: MutableCollection<String>
        get() = rawHeaders.values

    override fun clear() {
        rawHeaders.clear()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality and hashCode come only from rawHeaders, yet another wrapper type around an
        // equal map still compares unequal.
        if (other !is StompNackHeaders) return false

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
            rawHeaders.contentLength = value
        }

    override fun hashCode(): Int {
        return rawHeaders.hashCode()
    }

    override fun isEmpty(): Boolean {
        return rawHeaders.isEmpty()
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

    override fun putAll(from: Map<out String, String>): Unit = rawHeaders.putAll(from)

    override fun remove(key: String): String? {
        return rawHeaders.remove(key)
    }
}
