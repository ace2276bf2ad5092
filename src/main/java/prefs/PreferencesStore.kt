/*
 * Exposes SharedPreferences as a string-only Cursor; writes use apply(), so they land in memory at
 * once and reach disk asynchronously.
 */
package prefs

import android.content.SharedPreferences

import keyvalue.Cursor

class PreferencesStore(
    @JvmField val preferences: SharedPreferences
) : Cursor {

    /**
     * Returns null for an absent key.
     */
    override fun getValue(forKey: String): String? = preferences.getString(forKey, null)

    override fun putValue(forKey: String, value: String) {
        preferences.edit()
            .putString(forKey, value)
            .apply()
    }

    override fun removeValue(forKey: String) {
        preferences.edit()
            .remove(forKey)
            .apply()
    }

    override fun getAll(): Map<String, String> {
        val allEntries: Map<String, *> = preferences.all
        // Non-string entries are dropped, e.g. {"a":"x","b":3} yields {"a":"x"}.
        return allEntries.filterValues { it is String }.mapValues { it.value.toString() }
    }
}
