/*
 * Wraps the preferences-backed store with suspending writes that run on the main dispatcher, and
 * flows that report later changes. Each write emits its key and new value (null for a removal)
 * into one shared changes flow. Both the whole-map flow and the per-key flow read the current
 * stored values first, then follow that changes flow.
 */
package keyvalue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class CoroutineKeyValueStore(private val storage: SharedPreferencesKeyValueStore) {
    private val context: CoroutineContext = Dispatchers.Main
    private val changes = MutableSharedFlow<Pair<String, String?>>()

    val keyValueFlow: Flow<Map<String, String>> =
        flow { emit(withContext(context) { storage.getAll().toMutableMap() }) }
            // Seed the changes so combine emits the stored map before any change arrives.
            .combine(changes.onStart { emit("" to null) }) { values, change ->
                val (key, value) = change
                // Every change edits the same loaded map, so edits build up, and toMap hands each
                // collector its own snapshot.
                if (value != null) values[key] = value else values.remove(key)
                values.toMap()
            }

    suspend fun setString(key: String, value: String) = withContext(context) {
        // Skips both the write and the emission when the stored value already matches, so
        // collectors see no repeated value.
        if (storage.get(key) != value) {
            storage.put(key, value)
            changes.emit(key to value)
        }
    }

    fun valueFlow(key: String): Flow<String?> {
        // Emits the stored value first, then only later changes for this key, where null means
        // removed.
        return changes
            .onStart { emit(key to withContext(context) { storage.get(key) }) }
            .filter { it.first == key }
            .map { it.second }
    }

    suspend fun removeValue(key: String) {
        withContext(context) {
            storage.removeValue(key)
            changes.emit(key to null)
        }
    }
}
