/*
 * Groups the clips, the current clip and its stable id, and a selection callback.
 */
package lorledex

import app.clip.ClipContent

data class SwipeableClips(val clips: List<ClipContent.ClipElement>, val currentClip: ClipContent.ClipElement, val currentClipStableId: String, val newClipSelectedHandler: (String) -> Unit)
