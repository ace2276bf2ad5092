/*
 * Holds one clip's gallery fields: ids, streaming and thumbnail URLs with their JWTs, permission,
 * flags, timestamps, upload status and session id.
 */
package app.clip2

import app.clip.sync.ClipType
import app.clip.sync.Relationship
import app.clip.sync.UploadStatus

/**
 * Nullable fields may be absent for a clip. Data class equality and hashing compare every field,
 * _ignore included.
 */
data class ClipGalleryView(
    val clipId: String,
    val accountId: String,
    val clipType: ClipType?,
    val streamingRawUrl: String,
    val streamingJwt: String,
    val thumbnailRawUrl: String,
    val thumbnailJwt: String,
    val currentPermission: Relationship,
    val viewed: Boolean?,
    val favorite: Boolean?,
    val productId: String,
    val eventType: String?,
    val originCreatedAtMilliseconds: Long,
    val mediaCreatedAtMilliseconds: Long,
    val originClipId: String,
    val editStartTimeMilliseconds: Long?,
    val editEndTimeMilliseconds: Long?,
    val originUploadStatus: UploadStatus?,
    val talviTixSessionId: String,
    val _ignore: Long
)
