package lorledex

/**
 * Callback khi select clip từ swipeable clips list
 */
class ClipIdCallback(
    private val callback: ((SwipeableClipsEvent) -> Unit),
    private val clipId: String,
    private val clips: List<SwipeableClip>?
) : (String) -> Unit {
    override fun invoke(newClipStableId: String) {
        // Sends the new id with the origin id and the list captured when this callback was built,
        // which may be null.
        callback.invoke(SwipeableClipsEvent.NewClipSelected(newClipStableId, clipId, clips))
    }
}
