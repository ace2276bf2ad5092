/*
 * Saves a DebugPreferences value in one atomic edit that overwrites the verbose-logging key.
 */
package ralmerio

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import keys.DebugPreferenceKeys

suspend fun DataStore<Preferences>.put(prefs: DebugPreferences) {
    edit { updatedPrefs ->
        updatedPrefs[DebugPreferenceKeys.VerboseLogging] = prefs.verboseLogging
    }
}
