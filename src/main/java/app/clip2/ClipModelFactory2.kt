/*
 * Builds a ClipModel from a 31-element argument array. It checks the count first, then casts each
 * slot to the type of the matching ClipModel field. The result is typed Any?, so callers must cast
 * it. Slot order and casts are the same as in ClipRowFactory, and a wrong type in any slot fails
 * with ClassCastException.
 */
package app.clip2

import app.clip.sync.ClipType
import app.clip.sync.Relationship
import app.clip.sync.UploadStatus
import kotlin.jvm.functions.FunctionN
import kotlin.jvm.internal.Lambda

internal object ClipModelFactory2 : Lambda<Any?>(31), FunctionN<Any?> {
  override fun invoke(vararg `args`: Any?): Any? {
    // The count is checked before any slot is read, so a short array fails with
    // IllegalArgumentException rather than an index error.
    if (!(`args`.size == 31)) throw IllegalArgumentException("Expected 31 arguments")
    val id = `args`[0] as String
    val accountId = `args`[1] as String
    val clipType = `args`[2] as ClipType
    // Casts to nullable types let null through. Casts to non-null types, such as the String slots
    // above, throw when given null.
    val streamingUrl = `args`[3] as String?
    val streamingJwt = `args`[4] as String?
    val streamingUrlExpiresAtMilliseconds = `args`[5] as Long?
    val thumbnailUrl = `args`[6] as String?
    val thumbnailJwt = `args`[7] as String?
    val thumbnailUrlExpiresAtMilliseconds = `args`[8] as Long?
    val downloadUrl = `args`[9] as String?
    val downloadJwt = `args`[10] as String?
    val downloadDurationMilliseconds = `args`[11] as Long?
    val downloadUrlExpiresAtMilliseconds = `args`[12] as Long?
    val downloadDimensionsWidth = `args`[13] as Long?
    val downloadDimensionsHeight = `args`[14] as Long?
    val downloadFileSize = `args`[15] as Long?
    val currentPermission = `args`[16] as Relationship
    // Slot 17 is the only nullable Boolean; viewed in slot 18 must be present.
    val favorite = `args`[17] as Boolean?
    val viewed = `args`[18] as Boolean
    val gameName = `args`[19] as String
    val gameVersion = `args`[20] as String
    val gamePlatform = `args`[21] as String
    val productId = `args`[22] as String
    val originClipId = `args`[23] as String?
    val createdAtMilliseconds = (`args`[24] as Number).toLong()
    val eventType = `args`[25] as String?
    val sourceDescription = `args`[26] as String?
    val originCreatedAtMilliseconds = `args`[27] as Long?
    val mediaCreatedAtMilliseconds = `args`[28] as Long?
    val uploadStatus = `args`[29] as UploadStatus
    val talviTixSessionId = `args`[30] as String
    return ClipModel(id, accountId, clipType, streamingUrl, streamingJwt,
        streamingUrlExpiresAtMilliseconds, thumbnailUrl, thumbnailJwt,
        thumbnailUrlExpiresAtMilliseconds, downloadUrl, downloadJwt,
        downloadDurationMilliseconds, downloadUrlExpiresAtMilliseconds,
        downloadDimensionsWidth, downloadDimensionsHeight, downloadFileSize,
        currentPermission, favorite, viewed, gameName, gameVersion, gamePlatform,
        productId, originClipId, createdAtMilliseconds, eventType, sourceDescription,
        originCreatedAtMilliseconds, mediaCreatedAtMilliseconds, uploadStatus,
        talviTixSessionId)
  }
}
