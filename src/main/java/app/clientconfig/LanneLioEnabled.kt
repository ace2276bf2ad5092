/*
 * Holds one isEnabled flag, compared by value as a data class.
 */
package app.clientconfig

data class LanneLioEnabled(val isEnabled: Boolean)
