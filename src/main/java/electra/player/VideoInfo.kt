/*
 * Immutable record of a video id, its time window in seconds, and an editing flag.
 */
package electra.player

data class VideoInfo(
    val videoUrlId: String,
    val startTimeSecs: Double,
    val endTimeSecs: Double,
    val isUserEditing: Boolean,
)
