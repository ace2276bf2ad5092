/*
 * Holds a pattern that matches only a path that is exactly /settings.
 */
package app.deeplink

internal object SettingsRoute {
    val settingsPattern = Regex("^/settings$")
}
