/*
 * Suspend contract for applying a time range and a sticker list to a clip, given its origin clip
 * and duration, returning a string.
 */
package app.clip.sync

import lorledex.ClipEditInfo

interface ClipUpdater {
    suspend fun updateClip(model: UpdateClipModel): String

    data class UpdateClipModel(
        val clipId: String,
        val originClipId: String,
        val originDurationMillis: Long,
        val startTimeMillis: Long,
        val endTimeMillis: Long,
        val stickers: List<ClipEditInfo.Sticker>,
    )
}
