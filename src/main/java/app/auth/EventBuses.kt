package app.auth

import app.buffer.DropLatestFlow
import app.clip.sync.ClipResyncCompletionData
import inappnotifications.NotificationEventBusModel

/**
 * The app-wide event buses that BaseApplication creates once and hands to the sync managers and
 * the features: in-app notifications sent by the syncers, and the results of clip resyncs.
 */
class EventBuses {
    val uploadEvents = DropLatestFlow<NotificationEventBusModel>()

    internal val clipResyncCompletions = DropLatestFlow<ClipResyncCompletionData>()
}
