/*
 * Holds one clip row and the converters its enum columns need. ClipModel carries a clip's
 * streaming, thumbnail and download links, each with its token and expiry time, plus game,
 * edit-range and upload fields. DatabaseFactory2 fills ClipModel.Adapter with EnumColumnAdapter
 * instances before it builds ClipDatabase.
 */
package app.clip2

import app.clip.sync.ClipType
import app.clip.sync.Relationship
import app.clip.sync.UploadStatus
import app.cash.sqldelight.ColumnAdapter

data class ClipModel(
    val id: String,
    val accountId: String,
    val clipType: ClipType,
    val streamingUrl: String?,
    val streamingJwt: String?,
    val streamingUrlExpiresAtMilliseconds: Long?,
    val thumbnailUrl: String?,
    val thumbnailJwt: String?,
    val thumbnailUrlExpiresAtMilliseconds: Long?,
    val downloadUrl: String?,
    val downloadJwt: String?,
    val downloadDurationMilliseconds: Long?,
    val downloadUrlExpiresAtMilliseconds: Long?,
    val downloadDimensionsWidth: Long?,
    val downloadDimensionsHeight: Long?,
    val durationMilliseconds: Long?,
    val currentPermission: Relationship,
    val viewed: Boolean?,
    val favorite: Boolean,
    val gameName: String,
    val gameVersion: String,
    val gamePlatform: String,
    val productId: String,
    val eventType: String?,
    val createdAtMilliseconds: Long,
    val editParentId: String?,
    val editOriginId: String?,
    val editStartTimeMilliseconds: Long?,
    val editEndTimeMilliseconds: Long?,
    val uploadStatus: UploadStatus,
    val talviTixSessionId: String
)
{
    /**
     * Three converters between a String column value and ClipType, Relationship and UploadStatus,
     * one for each enum-typed field of ClipModel.
     */
    class Adapter(
        val clipTypeAdapter: ColumnAdapter<ClipType, String>,
        val permissionAdapter: ColumnAdapter<Relationship, String>,
        val uploadStatusAdapter: ColumnAdapter<UploadStatus, String>
    )
}
