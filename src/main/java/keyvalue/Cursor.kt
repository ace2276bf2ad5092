package keyvalue

/**
 * A store of string values by key, read and written one key at a time.
 */
interface Cursor {
    fun getValue(forKey: String): String?

    fun putValue(forKey: String, value: String)

    fun removeValue(forKey: String)

    fun getAll(): Map<String, String>
}
