/*
 * Typed boolean wrapper for the app flag; equality compares isEnabled.
 */
package app.clientconfig

data class AppEnabled(val isEnabled: Boolean)
