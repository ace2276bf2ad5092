package lorledex

/**
 * What the viewer's clip pager reports back to the viewer.
 */
sealed class SwipeableClipsEvent {
    /**
     * The pager settled on [clipId] after showing [previousClipId]; [clips] is the list it showed,
     * null when the viewer had no list.
     */
    data class NewClipSelected(
        val clipId: String,
        val previousClipId: String,
        val clips: List<SwipeableClip>?,
    ) : SwipeableClipsEvent()
}
