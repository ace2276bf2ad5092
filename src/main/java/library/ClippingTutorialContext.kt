/*
 * Bundles what the tutorial reminder needs: strings through delegation to the given Localized, a
 * fixed timeout in milliseconds, the clip list flow and a notification sink.
 */
package library

import app.buffer.DropLatestFlow
import app.buffer.FlowSink
import app.clip2.ClipGalleryView
import app.localization.Localized
import inappnotifications.NotificationEventBusModel
import kotlinx.coroutines.flow.Flow

internal class ClippingTutorialContext(
  private val localized: Localized,
  val timeoutBehaviorMs: Long,
  val clipReaderFlow: Flow<List<ClipGalleryView>>,
  notificationEventBusSender: DropLatestFlow<NotificationEventBusModel>
) : Localized by localized {
  /**
   * Narrows the sender to its FlowSink type, so the context hands out only that view.
   */
  val notificationEvents: FlowSink<NotificationEventBusModel> = notificationEventBusSender
}
