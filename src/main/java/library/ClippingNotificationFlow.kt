/*
 * Runs the clipping tutorial reminder for one list of clips. It first emits Unit. Only when the
 * list is empty and the context's timeout is positive does it wait that timeout, then post a
 * localized tutorial notification to the context's notification sink, waiting again between posts.
 */
package library

import app.clip2.ClipGalleryView
import inappnotifications.NotificationEventBusModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import app.notification.NotificationViewState
import app.norleria.FenrotixAction

internal class ClippingNotificationFlow(private val context: ClippingTutorialContext) {
  suspend operator fun invoke(
    emitter: FlowCollector<Unit>,
    clips: List<ClipGalleryView>
  ) {
    // Emitting before any check means the collector receives one value even when clips exist or
    // the timeout is zero.
    emitter.emit(Unit)
    if (clips.isNotEmpty()) return

    val timeout = context.timeoutBehaviorMs
    // A zero or negative timeout switches the reminder off before any waiting.
    if (timeout <= 0) return

    delay(timeout)

    // Posts the tutorial notification again after every timeout
    while (true) {
      // Reads a single value from the locale flow on each round instead of collecting it
      // continuously.
      val localizedStrings = context.localeFlow().first()
      // A new notification is built each round from those strings, with FenrotixAction.Back as its
      // navigation type.
      val notification = NotificationEventBusModel(localizedStrings.resources.clippingTutorialNotificationTitle(),
                                                   NotificationViewState.NotificationBody.TextBody(localizedStrings.resources.clippingTutorialNotificationBody()),
                                                   NotificationViewState.NotificationIcon.DefaultIcon,
                                                   10000L,
                                                   navigationType = FenrotixAction.Back)

      context.notificationEvents.emit(notification)

      val next = context.timeoutBehaviorMs
      if (next <= 0) break
      delay(next)
    }
  }
}
