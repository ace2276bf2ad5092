/*
 * Holds a trim control's state: total duration, start and end points with labels and accessibility
 * texts, and a handler that takes a Range<Long>.
 */
package app.clip

/**
 * minimumDurationMs defaults to 3000L, three seconds, when the caller omits it.
 */
data class Trim(
    val totalDuration: Long,
    val trimmedDurationLabel: String,
    val minimumDurationMs: Long = 3000L,
    val startPoint: TrimPoint,
    val endPoint: TrimPoint,
    val accessibilityTitle: String,
    val accessibilitySwipeHint: String,
    val accessibilityValue: String,
    val accessibilitySlideHint: String,
    val rangeActionHandler: (Range<Long>) -> Unit
) {
    /**
     * Each end of the trim has its own timestamp, texts, and a handler that takes one Long.
     */
    data class TrimPoint(
        val timestamp: Long,
        val timestampLabel: String,
        val accessibilityTitle: String,
        val accessibilitySwipeHint: String,
        val accessibilityValue: String,
        val accessibilitySlideHint: String,
        val timestampActionHandler: (Long) -> Unit
    )
}
