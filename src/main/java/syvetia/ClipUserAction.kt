package syvetia

/**
 * Represents a user action available on the clip for the current cabined mode state
 * @property action type of the user action available on the clip
 * @property isPrimary Whether the action itself is primary
 */
data class ClipUserAction(val action: ClipEntry, val isPrimary: Boolean)
