package clipstate

import app.clip.ClipContent

/**
 * The edit controls sheet is open while the clip content carries edit controls (the viewer's edit
 * mode); without them it stays closed.
 */
val ClipContent.EditControlsElement?.isExpanded: Boolean
    get() = this != null

/**
 * Whether the clip viewer is in its expanded (edit) state.
 */
fun isExpanded(clipContent: ClipContent): Boolean = clipContent.editControlsElement.isExpanded
