/*
 * Holds one flag under isEnabled; equal flags give equal instances.
 */
package app.clientconfig

data class EulaRequired(val isEnabled: Boolean)
