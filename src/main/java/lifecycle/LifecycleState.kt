package lifecycle

/**
 * Whether the app is in the foreground, with the time it may stay in the background before a new
 * session starts and the moment it went there, if it did.
 */
data class LifecycleState(val isForeground: Boolean, val sessionTimeoutMs: Long, val backgroundedAtMs: Long?)
