/*
 * Gathers what a transcode of one clip needs: ids, source and bumper URLs, transcoding parameters,
 * stickers, a suspend callback taking a String, and an analytics tracker.
 */
package app.transcode2

import analytics.AnalyticsTracker
import app.clip.sync.ClipType
import app.clip2.ClipStickerView

data class TranscodeClipModel(
  val originClipId: String,
  val clipId: String,
  val clipType: ClipType?,
  val downloadUrl: String,
  val gameName: String,
  val isTutorialVideo: Boolean,
  val clipBumperUrl: String?,
  val localTranscodingParams: LocalTranscodingParams,
  val additionalDecodingParams: String,
  val additionalEncodingParams: String,
  @Suppress("DEPRECATION") val stickers: List<ClipStickerView>,
  val syncUserClip: suspend (String) -> Unit,
  val analyticsController: AnalyticsTracker,
)
