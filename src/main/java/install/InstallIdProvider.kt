package install

import app.installid.InstallId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import prefs.PreferencesStore
import storage2.KeyValueStore
import java.util.UUID

/**
 * This install's id: made once, on the first start, and kept in the encrypted store. The
 * key-value store is not used for it, because sign-out empties that store and the id belongs to
 * the install, not to a user.
 */
class InstallIdProvider(
    @Suppress("UNUSED_PARAMETER") keyValueStore: KeyValueStore,
    secureStore: PreferencesStore,
) {
    private val installId = MutableStateFlow(
        InstallId(secureStore.getValue(KEY) ?: UUID.randomUUID().toString().also { secureStore.putValue(KEY, it) })
    )

    val installIdFlow: StateFlow<InstallId> = installId.asStateFlow()

    private companion object {
        const val KEY = "installId"
    }
}
