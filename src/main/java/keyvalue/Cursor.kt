package keyvalue

/**
 * A string key-value store read and written one key at a time.
 */
interface Cursor {
    fun getValue(forKey: String): String?
    fun putValue(forKey: String, value: String)
    fun removeValue(forKey: String)
    fun getAll(): Map<String, String>
}
