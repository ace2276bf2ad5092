/*
 * Computes which header extras to show from load time, two feature switches and tooltip status. It
 * keeps no state and serves as a combine transform in LibraryHeaderFlow.
 */
package library

import app.clientconfig.BulkDeletionEnabled
import app.clientconfig.HighlightReelsEnabled
import app.sticker.TooltipStatus

class HeaderVisibilityFlow {
  operator fun invoke(
      loadTime: Long,
      filterVisible: HighlightReelsEnabled,
      selectionMode: BulkDeletionEnabled,
      tooltipStatus: TooltipStatus,
      loadDelayThreshold: Long
  ): HeaderButtonVisibility {
    val filterEnabled = filterVisible.isEnabled
    val selectionEnabled = selectionMode.isEnabled
    
    // For example, loadTime 0 hides the selection button even with both switches on, while
    // loadTime 1 with either switch on shows it.
    val showsSelectionButton = loadTime >= 1 && (filterEnabled || selectionEnabled)

    // With a threshold of 3000, loadTime 2999 hides the tooltip and 3000 shows it, unless it was
    // already dismissed.
    val shouldShowTooltip = tooltipStatus.hasDismissed.not() && 
        loadTime >= loadDelayThreshold

    return HeaderButtonVisibility(showsSelectionButton, shouldShowTooltip)
  }
}
