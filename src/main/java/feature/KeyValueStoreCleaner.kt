package feature

import storage2.KeyValueStore

/**
 * Run after a user signs out and their database is deleted: removes every value the signed-out
 * session left in the key-value store (settings, tooltips, cached configuration).
 */
class KeyValueStoreCleaner(
    private val keyValueStore: KeyValueStore,
) : suspend () -> Unit {
    override suspend fun invoke() {
        keyValueStore.getAll().keys.forEach(keyValueStore::removeValue)
    }
}
