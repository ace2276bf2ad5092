package app.debug.settings

import keyvalue.CoroutineKeyValueStore
import kotlinx.coroutines.withContext

class LoadStoreEntriesLambda(
    private val entries: Map<String, String>,
    private val valueStore: CoroutineKeyValueStore
) {
    // Removes each listed key from the store, one after another on the store's context.
    suspend fun invoke() {
        // Only the keys are used and the values are ignored; an empty map does nothing.
        entries.keys.forEach {
            // Each removal switches to the store's dispatcher on its own.
            valueStore.removeValue(it)
        }
    }
}
