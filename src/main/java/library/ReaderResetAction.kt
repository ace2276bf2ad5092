/*
 * Sends one bulk deletion request for the whole captured clip list, resets the selection state and
 * then tracks the analytics event supplied at construction.
 */
package library

import analytics.AnalyticsTracker
import analytics.FenrotixAnalyticsEvent
import app.clip.sync.BulkDeletionRequest
import app.sync.ClipId
import app.sync.ValueFlowHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class ReaderResetAction(
  private val events: ValueFlowHolder<BulkDeletionRequest>,
  private val clips: List<ClipId>,
  private val stateFlow: MutableStateFlow<ClipsSelectionState>,
  private val sender: AnalyticsTracker,
  private val analytics: FenrotixAnalyticsEvent.ClipDeletionEvent
) : () -> Unit {
  override fun invoke() {
    events.emit(BulkDeletionRequest(clips))
    // Replaces the state with a default ClipsSelectionState whatever it held before, so the
    // selection clears after the request is sent.
    stateFlow.update { ClipsSelectionState() }
    sender.trackEvent(analytics)
  }
}
