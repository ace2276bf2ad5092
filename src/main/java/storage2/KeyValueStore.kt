/*
 * Declares string key-value storage operations: put, nullable lookup by key, a bulk read as a
 * LinkedHashMap, and removal by key.
 */
package storage2

interface KeyValueStore {
    fun put(key: String, value: String)
    operator fun get(key: String): String?
    fun getAll(): LinkedHashMap<String, String>
    fun removeValue(key: String)
}
