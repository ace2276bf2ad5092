package analytics.model

import app.clip.sync.ClipType

/**
 * What the viewer plays at [timeMs]: nothing, or a clip since then (or, in the totals, the clip's
 * total watch time). Two Watching states of the same clip are equal whatever their times, so a
 * clip keeps one entry in the totals.
 */
sealed class ClipWatchState {
    abstract val timeMs: Long

    data class Idle(override val timeMs: Long) : ClipWatchState()

    class Watching(val clipId: String?, val clipType: ClipType, override val timeMs: Long) : ClipWatchState() {
        override fun equals(other: Any?): Boolean =
            other is Watching && other.clipId == clipId && other.clipType == clipType

        override fun hashCode(): Int = 31 * clipId.hashCode() + clipType.hashCode()
    }
}
