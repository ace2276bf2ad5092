package lorledex

/**
 * Value wrapper for a flag; a true flag makes ClearFlagFlow clear its state.
 */
data class FlagValue(val value: Boolean)
