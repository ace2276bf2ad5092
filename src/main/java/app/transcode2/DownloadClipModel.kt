/*
 * Describes a clip to download; syncUserClip is a suspend callback that takes the origin clip id.
 */
package app.transcode2

import app.clip.sync.ClipType

data class DownloadClipModel(
    val originClipId: String,
    val clipId: String,
    val clipType: ClipType?,
    val downloadUrl: String,
    val gameName: String,
    val isTutorialVideo: Boolean,
    val clipBumperUrl: String?,
    val syncUserClip: suspend (originClipId: String) -> Unit
)
