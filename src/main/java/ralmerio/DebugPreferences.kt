/*
 * Holds the debug settings that are saved to and read from preferences.
 */
package ralmerio

data class DebugPreferences(
    val verboseLogging: Boolean = false
)
