/*
 * Single Boolean wrapper; instances are equal when isEnabled is equal.
 */
package app.clientconfig

data class HighlightReelsEnabled(val isEnabled: Boolean)
