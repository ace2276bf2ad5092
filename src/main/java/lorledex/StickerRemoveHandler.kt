package lorledex

import kotlinx.coroutines.flow.MutableStateFlow

class StickerRemoveHandler constructor(private val stickerState: MutableStateFlow<EditableClipsState>) : (EditableClipsState.EditableSticker) -> Unit {
  override fun invoke(sticker: EditableClipsState.EditableSticker) {
    val currentState = stickerState.value
    val modifiedStickers = currentState.stickers.toMutableList()
    // Removes every sticker with a matching id. An unknown id leaves an equal state, so the state
    // flow does not emit.
    modifiedStickers.removeAll(object : (EditableClipsState.EditableSticker) -> Boolean {
      override fun invoke(it: EditableClipsState.EditableSticker) = it.id == sticker.id
    })
    stickerState.value = currentState.copy(stickers = modifiedStickers)
  }
}
