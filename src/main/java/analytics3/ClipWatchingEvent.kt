/*
 * Events that say whether a clip is being watched, each with a timestamp.
 */
package analytics3

import app.clip.sync.ClipType

sealed class ClipWatchingEvent(open val timeStampMs: Long) {
    data class WatchingClip(
        val clipId: String,
        val clipType:ClipType,
        override val timeStampMs: Long,
    ): ClipWatchingEvent(timeStampMs = timeStampMs) {
        // Two events are the same when they refer to the same clip
        override fun equals(other: Any?): Boolean {
            // Equality ignores clipType and timeStampMs, so events for one clip at different times
            // compare equal.
            if (this === other) return true
            if (other !is WatchingClip) return false
            return clipId == other.clipId
        }

        /**
         * Hashes only clipId so that hashing agrees with equals.
         */
        override fun hashCode(): Int = clipId.hashCode()
    }
    data class NotWatchingClip(override val timeStampMs: Long): ClipWatchingEvent(timeStampMs = timeStampMs)
}
