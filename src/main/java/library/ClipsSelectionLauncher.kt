package library

import app.clip2.ClipGalleryView

internal class ClipsSelectionLauncher(
    private val onAction: (ClipEvent) -> Unit,
    private val clip: ClipGalleryView,
    private val selectedClips: List<ClipGalleryView>,
    private val currentAccountId: String
) : () -> Unit {
    /**
     * Emits a ClipTap with the clip, selection and account id passed at construction.
     */
    override fun invoke() = onAction(ClipEvent.ClipTap(clip, selectedClips, currentAccountId))
}
