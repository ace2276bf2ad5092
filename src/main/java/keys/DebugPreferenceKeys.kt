package keys

import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * Keys of the debug preferences DataStore.
 */
object DebugPreferenceKeys {
    val VerboseLogging = booleanPreferencesKey("verbose_logging")
}
