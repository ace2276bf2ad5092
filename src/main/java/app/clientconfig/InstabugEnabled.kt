package app.clientconfig

/**
 * Wraps a single flag, built from a response's enableInstabug field.
 */
data class InstabugEnabled(
    val isEnabled: Boolean
)
