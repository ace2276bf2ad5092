/*
 * When invoked, it requests deletion of the one clip by its originClipId through the events
 * holder. It then records a clip deletion analytics event for the library screen, with that same
 * id in a one-item list.
 */
package library

import analytics.AnalyticsTracker
import analytics.FenrotixAnalyticsEvent
import app.clip.sync.DeleteClipId
import app.clip2.ClipGalleryView
import app.sync.ValueFlowHolder

class LibraryStartAction(
    private val eventBus: AnalyticsTracker,
    private val clip: ClipGalleryView,
    val events: ValueFlowHolder<DeleteClipId>
) : () -> Unit {
    override fun invoke() {
        events.emit(DeleteClipId(clip.originClipId))
        eventBus.trackEvent(
            FenrotixAnalyticsEvent.ClipDeletionEvent(
                listOf(clip.originClipId),
                FenrotixAnalyticsEvent.ClipDeletionEvent.DeletionScreen.LIBRARY
            )
        )
    }
}
