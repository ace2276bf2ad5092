/*
 * Implements the store on one private SharedPreferences file and reads and writes only string
 * values. Put and remove use apply, which updates memory at once and writes to disk in the
 * background.
 */
package keyvalue

import android.content.Context
import android.content.SharedPreferences
import storage2.KeyValueStore

class SharedPreferencesKeyValueStore(
    context: Context,
) : KeyValueStore {
    private val preferences: SharedPreferences = context.getSharedPreferences("quatenor.internalprefs", Context.MODE_PRIVATE)

    override fun put(forKey: String, value: String) {
        preferences.edit().putString(forKey, value).apply()
    }

    override fun get(forKey: String): String? {
        return preferences.getString(forKey, null)
    }

    override fun getAll(): LinkedHashMap<String, String> {
        val all: Map<String, Any?> = preferences.all
        return linkedMapOf<String, String>().apply {
            // Entries of any other type in the same file are dropped, so the returned map holds
            // only strings.
            all.forEach { (key, value) ->
                if (value is String) put(key, value)
            }
        }
    }

    override fun removeValue(forKey: String) {
        preferences.edit().remove(forKey).apply()
    }
}
