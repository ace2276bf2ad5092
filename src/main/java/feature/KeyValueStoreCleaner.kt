package feature

import storage2.KeyValueStore

/**
 * Run after a user signs out and their database is deleted: removes every value the signed-out
 * session left in the key-value store (settings, tooltips, cached configuration). The install id
 * that DeviceIdInitJob keeps there stays: it belongs to the install, not to the user.
 */
class KeyValueStoreCleaner(
    private val keyValueStore: KeyValueStore,
) : suspend () -> Unit {
    override suspend fun invoke() {
        keyValueStore.getAll().keys.filter { it != "deviceIdKey" }.forEach(keyValueStore::removeValue)
    }
}
