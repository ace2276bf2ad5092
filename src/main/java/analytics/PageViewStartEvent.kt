/*
 * Value pairing a page type with a millisecond timestamp and a heartbeat-reset flag.
 */
package analytics

import analytics3.PageType

internal data class PageViewStartEvent(
    internal val pageType: PageType,
    internal val timeStampMs: Long,
    internal val isResetByHeartBeat: Boolean,
)
