/*
 * Holds one clip's record as an immutable value: three media links (streaming, download,
 * thumbnail), each a raw URL with an optional JWT and expiry time, plus owner, permission, game,
 * timestamps and edit bounds.
 */
package app.clip2

import app.clip.sync.ClipType
import app.clip.sync.Relationship

/**
 * Only clipId, the three raw URLs, duration, permission, gameName, productId and the two creation
 * times are non-null; copy() gives an altered instance without touching the original.
 */
public data class LorleDexView(
    public val clipId: String,
    public val accountId: String?,
    public val clipType: ClipType?,
    public val streamingRawUrl: String,
    public val streamingJwt: String?,
    public val streamingUrlExpiresAtMilliseconds: Long?,
    public val downloadRawUrl: String,
    public val downloadJwt: String?,
    public val downloadUrlExpiresAtMilliseconds: Long?,
    public val downloadDurationMilliseconds: Long?,
    public val downloadDimensionsWidth: Long?,
    public val downloadDimensionsHeight: Long?,
    public val thumbnailRawUrl: String,
    public val thumbnailJwt: String?,
    public val thumbnailUrlExpiresAtMilliseconds: Long?,
    public val durationMilliseconds: Long,
    public val currentPermission: Relationship,
    public val gameName: String,
    public val productId: String,
    public val createdAtMilliseconds: Long,
    public val originCreatedAtMilliseconds: Long,
    public val originClipId: String?,
    public val editStartTimeMilliseconds: Long?,
    public val editEndTimeMilliseconds: Long?,
    public val accountDisplayName: String?,
    public val favorite: Boolean?,
)
