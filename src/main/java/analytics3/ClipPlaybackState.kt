package analytics3

/**
 * A null timestamp means that stage has not happened yet.
 */
data class ClipPlaybackState(
    /** User Requested Playback */
    val playbackStartInitiateTimeMs: Long? = null,

    /** Playback actually started */
    val playbackStartPlayingTimeMs: Long? = null,

    /** Playback ended in a failure state. */
    val hasFailed: Boolean = false,

    /** Count of all buffering events. */
    val bufferingEventsCount: Long = 0,

    /** User interrupted the playback */
    val isUserInterrupted: Boolean = false,
)
