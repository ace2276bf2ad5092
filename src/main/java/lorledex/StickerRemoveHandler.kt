/*
 * Removes a sticker from the edit state by id and writes back a copied state with a new list.
 */
package lorledex

import kotlinx.coroutines.flow.MutableStateFlow

class StickerRemoveHandler constructor(private val stickerState: MutableStateFlow<ClipEditInfo>) : (ClipEditInfo.Sticker) -> Unit {
  override fun invoke(sticker: ClipEditInfo.Sticker) {
    val currentState = stickerState.value
    val modifiedStickers = currentState.stickers.toMutableList()
    // Every sticker with that id is removed. An unknown id leaves the list unchanged.
    modifiedStickers.removeAll(object : (ClipEditInfo.Sticker) -> Boolean {
      override fun invoke(it: ClipEditInfo.Sticker) = it.id == sticker.id
    })
    stickerState.value = currentState.copy(stickers = modifiedStickers)
  }
}
