package lorledex

/**
 * Value wrapper for a state that is active or not; ClearFlagFlow clears it.
 */
data class StateValue(val active: Boolean)
