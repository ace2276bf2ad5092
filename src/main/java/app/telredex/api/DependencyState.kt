package app.telredex.api

/**
 * Whether an outside SDK (Instabug, Sentry) is to run: Pending until the sign-in state and the
 * client configuration are known.
 */
enum class DependencyState {
    Enabled,
    Disabled,
    Pending,
}
