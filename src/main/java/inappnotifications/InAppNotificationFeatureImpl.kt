/*
 * Folds notification events from the event bus into a list of shown notifications, capped at four.
 * Bus events and Remove actions from actionChannel merge into one stream. For each addition,
 * onEach schedules a timed removal, then scan applies the action to the previous list. Removals
 * loop back through actionChannel, whether they come from the timer or from a notification's
 * removeNotification callback.
 */
package inappnotifications

import app.buffer.DropLatestFlow
import app.common.BaseViewModel
import app.localization.Localized
import app.notification.InAppNotificationViewState
import app.notification.NotificationSource
import app.notification.NotificationViewState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch

class InAppNotificationFeatureImpl(
    localized: Localized,
    notificationEventBusReceiver: DropLatestFlow<NotificationEventBusModel>,
) : NotificationSource, Localized by localized {

    /**
     * Runs the timers that remove notifications after their duration.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    private val notificationScope = CoroutineScope(Dispatchers.Default)

    /**
     * Id for the next added notification; scan hands it out and replaces it with a fresh
     * generateId() value.
     */
    private val currentNotificationId = MutableStateFlow(generateId())

    private val inAppNotifications = notificationEventBusReceiver.asFlow()
        .map { NotificationAction.AddOrReplace(it) }

    /**
     * Feeds Remove actions back into the merged stream; with no replay, emissions made while
     * nothing collects are dropped.
     */
    private val actionChannel = MutableSharedFlow<NotificationAction>()

    override fun inAppNotificationState(): BaseViewModel<InAppNotificationViewState> {
        val actions = merge(inAppNotifications, actionChannel)
            .onEach {
                // Remove each new notification automatically once its duration has passed.
                if (it is NotificationAction.AddOrReplace) {
                    // This is read before scan handles this same action, so it equals the id that
                    // scan will assign to the new entry.
                    val id = currentNotificationId.value
                    scope.launch {
                        // With the default duration of 7000 ms, Remove is emitted seven seconds
                        // after the notification arrives.
                        delay(it.notification.duration)
                        actionChannel.emit(NotificationAction.Remove(id))
                    }
                }
            }
        val notifications = actions.scan(listOf<NotificationViewState>()) { acc, action ->
            when (action) {
                is NotificationAction.AddOrReplace -> {
                    val id = currentNotificationId.value
                    currentNotificationId.value = generateId()
                    val notification = action.notification
                    val newNotification = NotificationViewState(id,
                        referenceId = notification.referenceId,
                        title = notification.title,
                        body = notification.body,
                        icon = notification.icon,
                        navigationType = notification.navigationType,
                        removeNotification = {
                            notificationScope.launch {
                                actionChannel.emit(NotificationAction.Remove(id))
                            }
                        })
                    // A notification replaces an existing one only when both share a non-null
                    // referenceId.
                    val replacing =
                        notification.referenceId?.let { refId -> acc.find { it.referenceId == refId } }
                    acc.run {
                        if (replacing != null) {
                            // The replaced entry is dropped and the new one moves to the end of
                            // the list.
                            minus(replacing).plus(newNotification)
                        } else {
                            // At most four notifications are shown; the oldest one makes room.
                            if (acc.size == 4) {
                                minus(acc[0]).plus(newNotification)
                            } else {
                                plus(newNotification)
                            }
                        }
                    }
                }
                is NotificationAction.Remove -> {
                    // A Remove for an id that is already gone leaves the list equal, such as a
                    // timer firing after a replacement.
                    acc.filter { it.stableId != action.notificationId }
                }
            }
        }
        // Equal consecutive lists, like the result of that no-op Remove, produce no new view
        // state.
        return notifications.distinctUntilChanged()
            .flatMapLatest {
                flowOf(InAppNotificationViewState(it.toImmutableList()))
            }
            .toObjectCollectable(
                mapping = { InAppNotificationViewState(emptyList<NotificationViewState>().toImmutableList()) }
            )
    }
}
