/*
 * A downloaded clip's file path, size and the time taken to prepare it.
 */
package app.transcode2

import app.clip.sync.ClipType

data class PreparedClipModel(
    val clipId: String,
    val clipType: ClipType,
    val gameName: String,
    val filePath: String,
    val size: Double,
    val elapsedTimeMilliseconds: Long
)
