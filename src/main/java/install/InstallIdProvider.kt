package install

import app.installid.InstallId
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import prefs.PreferencesStore
import storage2.KeyValueStore
import java.util.UUID

/**
 * This install's id: made once, on the first start, and kept in the encrypted store, which
 * sign-out does not clear. A copy is put in the key-value store, where the debug menu lists it.
 */
class InstallIdProvider(
    keyValueStore: KeyValueStore,
    secureStore: PreferencesStore,
) {
    private val installId = MutableStateFlow(
        InstallId(
            secureStore.getValue(KEY) ?: UUID.randomUUID().toString().also { secureStore.putValue(KEY, it) }
        ).also { keyValueStore.put(KEY, it.installId) }
    )

    val installIdFlow: StateFlow<InstallId> = installId.asStateFlow()

    private companion object {
        const val KEY = "installId"
    }
}
