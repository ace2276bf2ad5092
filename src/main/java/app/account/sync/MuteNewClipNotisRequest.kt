package app.account.sync

import kotlinx.serialization.Serializable

/**
 * Request for muting new clip notifications
 *
 * @property muteNewClipNotifications true if muting, false if enabling
 */
@Serializable internal data class MuteNewClipNotisRequest(val muteNewClipNotifications: Boolean)
