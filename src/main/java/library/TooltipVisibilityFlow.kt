package library

import app.sticker.TooltipStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

// The tooltip is shown while it has not been dismissed and the count has reached the required minimum.
internal fun showsTooltipFlow(
    clipsCountFlow: Flow<Long>,
    tooltipStatusFlow: Flow<TooltipStatus>,
    minimumClipsCountFlow: Flow<Long>
): Flow<Boolean> = combine(clipsCountFlow, tooltipStatusFlow, minimumClipsCountFlow) { clipsCount, tooltipStatus, minimumClipsCount ->
    !tooltipStatus.hasDismissed && clipsCount >= minimumClipsCount
}
