/*
 * Wraps the enableInstabug flag that InstabugEnabledFlow emits per configuration response.
 */
package app.clientconfig

data class InstabugEnabledState(
    val isEnabled: Boolean
)
