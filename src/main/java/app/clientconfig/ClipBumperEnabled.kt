/*
 * Wraps one Boolean in its own type, with value-based equality.
 */
package app.clientconfig

data class ClipBumperEnabled(val isEnabled: Boolean)
