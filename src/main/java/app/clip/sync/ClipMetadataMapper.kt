/*
 * Converts one backend media entry into a ClipModel. For each of three media types (thumbnail,
 * high_res, sharing_clip), it finds the first matching entry. It then takes that entry's URL and
 * JWT, and decodes the JWT payload to get a token expiry in milliseconds. The sharing_clip entry
 * also supplies the download duration and dimensions, while high_res supplies the full duration.
 * Response flags, metadata and edit fields are copied across, with fallbacks for viewed and
 * productId. The creation time is parsed into epoch milliseconds.
 */
package app.clip.sync

import app.clip2.ClipModel
import app.clipping.GameType
import app.mapper.backendKey
import app.network.ApiJson
import app.network.jwtParser
import java.time.Instant
import java.time.format.DateTimeParseException
import kotlinx.serialization.decodeFromString
import quatenor.core.util.DateTimeFormatException

/**
 * Maps [MediaEntryResponse] to a [ClipModel]. Handles media tokens, asset URLs, metadata, and
 * timing conversions.
 *
 * @param currentTalviTixSessionId Session id for the model.
 * @return The mapped [ClipModel].
 */
fun MediaEntryResponse.mapToMetadata(
    accountId: String,
    favorite: Boolean?,
    currentTalviTixSessionId: String,
): ClipModel {
    // Only the first thumbnail entry in mediaList is used, and with no such entry both the JWT and
    // its payload are null.
    val thumbnailJwt =
        mediaList
            .find { it.mediaType == MediaEntryResponse.Media.MediaType.thumbnail }
            ?.jwt
    // The JWT payload holds the token's expiry.
    val thumbnailPayload =
        thumbnailJwt?.let { ApiJson.decodeFromString<ClipAssetTokenPayload>(jwtParser.parse(it).bodyAsText) }

    val highResJwt =
        mediaList
            .find { it.mediaType == MediaEntryResponse.Media.MediaType.high_res }
            ?.jwt
    val highResPayload =
        highResJwt?.let { ApiJson.decodeFromString<ClipAssetTokenPayload>(jwtParser.parse(it).bodyAsText) }

    val sharingClipJwt =
        mediaList
            .find { it.mediaType == MediaEntryResponse.Media.MediaType.sharing_clip }
            ?.jwt
    val sharingClipPayload =
        sharingClipJwt?.let { ApiJson.decodeFromString<ClipAssetTokenPayload>(jwtParser.parse(it).bodyAsText) }

    val clipType = this.clipType

    val assetUrlHR = mediaList.find { it.mediaType == MediaEntryResponse.Media.MediaType.high_res }?.url
    // Seconds become milliseconds, so an expiry of 1000 gives 1000000. The result is null when
    // there is no high_res entry or when the payload's expiry is null.
    val assetTokenExpiresAtHR = highResPayload?.expiresAtEpochSeconds?.times(1000L)

    val assetUrlThumbnail = mediaList.find { it.mediaType == MediaEntryResponse.Media.MediaType.thumbnail }?.url
    val assetTokenExpiresAtThumbnail = thumbnailPayload?.expiresAtEpochSeconds?.times(1000L)

    val assetUrlMinified =
        mediaList.find { it.mediaType == MediaEntryResponse.Media.MediaType.sharing_clip }?.url
    val assetTokenExpiresAtMinified =
        sharingClipPayload?.expiresAtEpochSeconds?.times(1000L)
    // Duration, width and height all come from the first sharing_clip entry and feed the download
    // fields, whereas the full duration below comes from high_res.
    val durationMilliseconds =
        mediaList.find { it.mediaType == MediaEntryResponse.Media.MediaType.sharing_clip }?.durationMilliseconds
    val width =
        mediaList
            .find {
                it.mediaType == MediaEntryResponse.Media.MediaType.sharing_clip
            }?.width
    val height =
        mediaList
            .find {
                it.mediaType == MediaEntryResponse.Media.MediaType.sharing_clip
            }?.height
    val fullAssetDurationMilliseconds =
        mediaList.find { it.mediaType == MediaEntryResponse.Media.MediaType.high_res }?.durationMilliseconds

    val accessControl = this.currentPermission
    // A favorite argument of true forces viewed to true, so a response saying not viewed yields
    // true. A null or false argument leaves the response's viewed value.
    val viewed = favorite == true || this.viewed
    // The model's favorite is taken from the response, not from the favorite argument.
    val current = this.favorite

    val gameName = metadata.gameName
    val gameVersion = metadata.gameVersion
    val gamePlatform = metadata.gamePlatform
    // When the response's productId is empty, two known game names map to GameType backend keys,
    // and any other name leaves productId empty.
    val productId =
        metadata.productId.ifEmpty {
            when (metadata.gameName) {
                "Fortnite" -> GameType.Standard.backendKey()
                "Rocket League" -> GameType.Special.backendKey()
                else -> ""
            }
        }
    val eventType = metadata.eventType

    // Instant.parse needs an ISO-8601 instant in UTC form. On failure the DateTimeParseException
    // is replaced by a DateTimeFormatException built with no arguments.
    val createdDateTimeUtc =
        try {
            Instant
                .parse(createdAt)
                .toEpochMilli()
        } catch (e: DateTimeParseException) {
            throw DateTimeFormatException()
        }
    val editMetadata = this.editMetadata
    // With no editMetadata, all four edit fields are null.
    val parentId = editMetadata?.parentId
    val originId = editMetadata?.originId
    val startTimeMilliseconds = editMetadata?.startTimeMillis
    val endTimeMilliseconds = editMetadata?.endTimeMillis
    val uploadStatus = this.uploadStatus

    // accountId and talviTixSessionId come from the caller rather than from the response.
    return ClipModel(
        id = clipId,
        accountId = accountId,
        clipType = clipType,
        streamingUrl = assetUrlHR,
        streamingJwt = highResJwt,
        streamingUrlExpiresAtMilliseconds = assetTokenExpiresAtHR,
        thumbnailUrl = assetUrlThumbnail,
        thumbnailJwt = thumbnailJwt,
        thumbnailUrlExpiresAtMilliseconds = assetTokenExpiresAtThumbnail,
        downloadUrl = assetUrlMinified,
        downloadJwt = sharingClipJwt,
        downloadDurationMilliseconds = durationMilliseconds,
        downloadUrlExpiresAtMilliseconds = assetTokenExpiresAtMinified,
        downloadDimensionsWidth = width,
        downloadDimensionsHeight = height,
        durationMilliseconds = fullAssetDurationMilliseconds,
        currentPermission = accessControl,
        viewed = viewed,
        favorite = current,
        gameName = gameName,
        gameVersion = gameVersion,
        gamePlatform = gamePlatform,
        productId = productId,
        eventType = eventType,
        createdAtMilliseconds = createdDateTimeUtc,
        editParentId = parentId,
        editOriginId = originId,
        editStartTimeMilliseconds = startTimeMilliseconds,
        editEndTimeMilliseconds = endTimeMilliseconds,
        uploadStatus = uploadStatus,
        talviTixSessionId = currentTalviTixSessionId,
    )
}
