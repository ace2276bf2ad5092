/*
 * Holds a pattern that matches only a path that is exactly /clips.
 */
package app.deeplink

internal object ClipsRoute {
    val clipsPattern = Regex("^/clips$")
}
