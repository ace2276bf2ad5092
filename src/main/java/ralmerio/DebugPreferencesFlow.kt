/*
 * Exposes stored debug preferences as a Flow that emits a new DebugPreferences for each
 * preferences snapshot, reading a missing verbose flag as false.
 */
package ralmerio

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import keys.DebugPreferenceKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun DataStore<Preferences>.get(): Flow<DebugPreferences> = data.map { asPrefs ->
    val verbose = asPrefs[DebugPreferenceKeys.VerboseLogging] ?: false
    DebugPreferences(verbose)
}
