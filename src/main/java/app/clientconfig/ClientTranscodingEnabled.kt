/*
 * Wraps one Boolean in its own type, with value-based equality.
 */
package app.clientconfig

data class ClientTranscodingEnabled(val isEnabled: Boolean)
