/*
 * Builds a ClipModel from the 31-value array that ClipSelectMapper fills from a row. The array is
 * already decoded, so slot 2 holds a ClipType, 16 a Relationship and 29 an UploadStatus rather
 * than stored strings. Each slot is cast to its constructor parameter's type and passed on in
 * order.
 */
package app.clip2

import app.clip.sync.ClipType
import app.clip.sync.Relationship
import app.clip.sync.UploadStatus
import kotlin.jvm.functions.FunctionN

class ClipSelectCreateMapper : FunctionN<ClipModel> {
  override val arity: Int = 31

  override fun invoke(vararg cursor: Any?): ClipModel {
    // The array is created with exactly 31 entries by ClipSelectMapper, so this check only fails
    // for other callers.
    if (cursor.size != 31) {
      throw IllegalArgumentException("Expected 31 arguments")
    }

    // Casting null to a non-null type throws, and a value of the wrong class throws
    // ClassCastException.
    val id = cursor[0] as String
    val accountId = cursor[1] as String
    val clipType = cursor[2] as ClipType
    val streamingRawUrl = cursor[3] as String?
    val streamingJwt = cursor[4] as String?
    val streamingUrlExpiresAtMilliseconds = cursor[5] as Long?
    val thumbnailRawUrl = cursor[6] as String?
    val thumbnailJwt = cursor[7] as String?
    val thumbnailUrlExpiresAtMilliseconds = cursor[8] as Long?
    val downloadUrl = cursor[9] as String?
    val downloadJwt = cursor[10] as String?
    val downloadDurationMilliseconds = cursor[11] as Long?
    val downloadDimensionsWidth = cursor[12] as Long?
    val downloadDimensionsHeight = cursor[13] as Long?
    val downloadUrlExpiresAtMilliseconds = cursor[14] as Long?
    val downloadSizeBytes = cursor[15] as Long?
    val currentPermission = cursor[16] as Relationship
    // ClipSelectMapper stores getBoolean(17) without !!, so a NULL column arrives as null and this
    // nullable cast accepts it.
    val favorite = cursor[17] as Boolean?
    val viewed = cursor[18] as Boolean
    val gameName = cursor[19] as String
    val gameVersion = cursor[20] as String
    val gamePlatform = cursor[21] as String
    val productId = cursor[22] as String
    val eventType = cursor[23] as String?
    val originCreatedAtMilliseconds = cursor[24]!!.let { it as Long }
    val mediaId = cursor[25] as String?
    val mediaSource = cursor[26] as String?
    val editEndTimeMilliseconds = cursor[27] as Long?
    val editStartTimeMilliseconds = cursor[28] as Long?
    val uploadStatus = cursor[29] as UploadStatus
    val talviTixSessionId = cursor[30] as String
    // The constructor receives the values positionally, in the same order as the slots.
    return ClipModel(
      id, accountId, clipType, streamingRawUrl, streamingJwt, streamingUrlExpiresAtMilliseconds,
      thumbnailRawUrl, thumbnailJwt, thumbnailUrlExpiresAtMilliseconds, downloadUrl, downloadJwt,
      downloadDurationMilliseconds, downloadDimensionsWidth, downloadDimensionsHeight,
      downloadUrlExpiresAtMilliseconds, downloadSizeBytes, currentPermission, favorite, viewed,
      gameName, gameVersion, gamePlatform, productId, eventType, originCreatedAtMilliseconds,
      mediaId, mediaSource, editEndTimeMilliseconds, editStartTimeMilliseconds, uploadStatus,
      talviTixSessionId,
    )
  }
}
