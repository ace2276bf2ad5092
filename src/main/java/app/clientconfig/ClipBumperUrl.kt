/*
 * Wraps one String in its own type, with value-based equality.
 */
package app.clientconfig

data class ClipBumperUrl(val urlString: String)
