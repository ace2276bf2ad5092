package app.clip2

import app.clip.sync.ClipType
import app.clip.sync.Relationship

/**
 * Builds a LorleDexView from 26 positional values. The order differs from ClipModel: the download
 * URL is at 6 and the thumbnail URL at 12.
 */
@Suppress("ktlint:standard:max-line-length")
internal object DownloadClipModelFactory : (Array<Any?>) -> LorleDexView {
    override operator fun invoke(values: Array<Any?>): LorleDexView {
        // Any array that is not exactly 26 long is rejected before casting.
        require(values.size == 26) { "Expected 26 arguments" }

        // Raw URLs, JWTs, sizes, gameName, productId, createdAt and originClipId must be non-null.
        // clipType, talviTixSessionId and favorite may be null.
        return LorleDexView(
            clipId = values[0] as String,
            accountId = values[1] as String,
            clipType = values[2] as ClipType?,
            streamingRawUrl = values[3] as String,
            streamingJwt = values[4] as String,
            streamingUrlExpiresAtMilliseconds = values[5] as Long?,
            downloadRawUrl = values[6] as String,
            downloadJwt = values[7] as String,
            downloadUrlExpiresAtMilliseconds = values[8] as Long?,
            downloadDurationMilliseconds = values[9] as Long?,
            downloadDimensionsWidth = values[10] as Long?,
            downloadDimensionsHeight = values[11] as Long?,
            thumbnailRawUrl = values[12] as String,
            thumbnailJwt = values[13] as String,
            thumbnailUrlExpiresAtMilliseconds = values[14] as Long?,
            durationMilliseconds = values[15] as Long,
            currentPermission = values[16] as Relationship,
            gameName = values[17] as String,
            productId = values[18] as String,
            createdAtMilliseconds = values[19] as Long,
            originCreatedAtMilliseconds = values[20] as Long,
            originClipId = values[21] as String,
            editStartTimeMilliseconds = values[22] as Long?,
            editEndTimeMilliseconds = values[23] as Long?,
            accountDisplayName = values[24] as String?,
            favorite = values[25] as Boolean?,
        )
    }
}
