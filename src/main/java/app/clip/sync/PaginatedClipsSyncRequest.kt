/*
 * Carries optional clip-sync filters, set directly or derived from a ClipsFilterState.
 */
package app.clip.sync

import app.mapper.backendKey
import clips.filter.ClipsFilterState

public data class PaginatedClipsSyncRequest(
    val clipId: String? = null,
    val favorite: Boolean? = null,
    val viewed: Boolean? = null,
    val productId: String? = null,
) {
  /**
   * Unselected filters map to null; selecting unseen sets viewed to false, and productId is null
   * when no game type is selected.
   */
  public constructor(
      clipId: String?,
      clipsFilterState: ClipsFilterState,
  ) : this(
      clipId = clipId,
      favorite = if (clipsFilterState.isFavoriteSelected) true else null,
      viewed = if (clipsFilterState.isUnseenSelected) false else null,
      productId = clipsFilterState.selectedGameType?.backendKey,
  )
}
