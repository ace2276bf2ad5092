/*
 * Turns twenty positional values, in the same order as OriginClipGalleryView's properties, into a
 * ClipGalleryView, copying each one unchanged.
 */
package app.clip2

import app.clip.sync.ClipType
import app.clip.sync.Relationship
import app.clip.sync.UploadStatus

/**
 * Callers pass arguments by position, so they must follow this parameter order; inside, every
 * value is forwarded by name, so accountId_ becoming accountId and ignore becoming _ignore only
 * changes the label. No value is checked or converted, so nulls pass through exactly where the
 * parameter types allow them.
 */
val OriginClipGalleryViewMapper = { clipId : String, accountId_ : String, clipType : ClipType?,
                                 streamingRawUrl : String, streamingJwt : String,
                                 thumbnailRawUrl : String, thumbnailJwt : String,
                                 currentPermission : Relationship, viewed : Boolean?,
                                 favorite : Boolean?, productId : String, eventType : String?,
                                 originCreatedAtMilliseconds : Long,
                                 mediaCreatedAtMilliseconds : Long, originClipId : String,
                                 editStartTimeMilliseconds : Long?, editEndTimeMilliseconds : Long?,
                                 originUploadStatus : UploadStatus?, talviTixSessionId : String,
                                 ignore: Long
  ->
    ClipGalleryView(
      clipId = clipId,
      accountId = accountId_,
      clipType = clipType,
      streamingRawUrl = streamingRawUrl,
      streamingJwt = streamingJwt,
      thumbnailRawUrl = thumbnailRawUrl,
      thumbnailJwt = thumbnailJwt,
      currentPermission = currentPermission,
      viewed = viewed,
      favorite = favorite,
      productId = productId,
      eventType = eventType,
      originCreatedAtMilliseconds = originCreatedAtMilliseconds,
      mediaCreatedAtMilliseconds = mediaCreatedAtMilliseconds,
      originClipId = originClipId,
      editStartTimeMilliseconds = editStartTimeMilliseconds,
      editEndTimeMilliseconds = editEndTimeMilliseconds,
      originUploadStatus = originUploadStatus,
      talviTixSessionId = talviTixSessionId,
      _ignore = ignore,
    )
}
