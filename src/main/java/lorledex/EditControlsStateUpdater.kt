/*
 * Applies an edit-control action to shared state: Edit switches contentState to ContentState.Edit,
 * while show and hide write a new StickerSheetVisibility to stickersVisibility. Its function type
 * matches the onAction parameter of ContentEditControlsFlow.
 */
package lorledex

import kotlinx.coroutines.flow.MutableStateFlow

class EditControlsStateUpdater(
    private val contentState: MutableStateFlow<ContentState?>,
    private val stickersVisibility: MutableStateFlow<StickerSheetVisibility?>,
) : (EditControlsElementAction) -> Unit {

    override fun invoke(
        action: EditControlsElementAction,
    ) {
        when (action) {
            EditControlsElementAction.Edit -> contentState.value = ContentState.Edit
            EditControlsElementAction.ShowStickerSheet ->
                stickersVisibility.value = StickerSheetVisibility(true)
            EditControlsElementAction.HideStickerSheet ->
                stickersVisibility.value = StickerSheetVisibility(false)
        }
    }
}
