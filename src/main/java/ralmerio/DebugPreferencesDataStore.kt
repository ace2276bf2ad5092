/*
 * Provides a preferences DataStore for debug settings on any Context, plus a Compose local whose
 * default has verbose logging off.
 */
package ralmerio

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate yields one shared store per process for this file name.
 */
val Context.prefsDataStore: DataStore<Preferences>
        by preferencesDataStore(name = "debug_preferences")

val LocalDebugPreferences = staticCompositionLocalOf { DebugPreferences(verboseLogging = false) }
