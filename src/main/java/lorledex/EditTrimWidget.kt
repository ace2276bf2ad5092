package lorledex

import app.clip.Range
import app.clip.Trim
import app.localization.LocalizedStrings2
import app.support.DecimalFormatter
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The editor's trim widget over [edits]: each handle moves its end of the trimmed range, capped at
 * the clip's duration only (as EditPlayerFlow's handles are), and moving the range moves both ends;
 * the slider keeps the handles apart by the widget's minimum duration.
 */
internal fun editTrimWidget(strings: LocalizedStrings2, edits: MutableStateFlow<ClipEditInfo>): Trim {
    val resources = strings.resources
    val edit = edits.value
    val duration = edit.durationMilliseconds
    // For 2500 ms, "2.5" with one decimal.
    fun seconds(milliseconds: Long) = DecimalFormatter.formatDecimals(1, milliseconds / 1000.0)
    fun point(timestamp: Long, title: String, update: ClipEditInfo.(Long) -> ClipEditInfo) = Trim.TrimPoint(
        timestamp, resources.formatSecondsShort(seconds(timestamp)), title, resources.swipeTrimRegion(),
        resources.formatSeconds(seconds(timestamp)), resources.doubleTapTrimHint(),
    ) { position -> edits.value = edits.value.update(position.coerceAtMost(duration)) }
    return Trim(
        totalDuration = duration,
        trimmedDurationLabel = resources.formatSecondsShort(seconds(edit.endTimeMilliseconds - edit.startTimeMilliseconds)),
        startPoint = point(edit.startTimeMilliseconds, resources.trimStartHandle()) { copy(startTimeMilliseconds = it) },
        endPoint = point(edit.endTimeMilliseconds, resources.trimEndHandle()) { copy(endTimeMilliseconds = it) },
        accessibilityTitle = resources.clipTrimRegion(),
        accessibilitySwipeHint = resources.swipeTrimRegion(),
        accessibilityValue = resources.formatSeconds(seconds(edit.endTimeMilliseconds - edit.startTimeMilliseconds)),
        accessibilitySlideHint = resources.doubleTapTrimHint(),
        rangeActionHandler = { range: Range<Long> ->
            // The slider passes a moved range on unclamped: it keeps its length and stays inside the clip.
            val length = range.upper - range.lower
            val start = range.lower.coerceIn(0L, (duration - length).coerceAtLeast(0L))
            edits.value = edits.value.copy(startTimeMilliseconds = start, endTimeMilliseconds = start + length)
        },
    )
}
