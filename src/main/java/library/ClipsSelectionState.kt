/*
 * Immutable selection state holding the chosen clips and a shown flag, defaulting to empty and
 * false.
 */
package library

import app.clip2.ClipGalleryView

data class ClipsSelectionState(
    val selectedClips: List<ClipGalleryView> = emptyList(),
    val isClipsSelectionShown: Boolean = false
)
