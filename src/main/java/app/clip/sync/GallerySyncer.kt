/*
 * Pushes a trim-and-sticker edit of a clip to the gallery service and mirrors the result locally.
 * updateClip reads the original clip from the scoped repository, sends the request, stores the
 * stickers under the new media id, then saves a new ClipModel built from the original clip and the
 * response. The scope guard, account id and both repository tables come from the
 * UpdateClipSyncerDatabases held in the scope.
 */
package app.clip.sync

import app.clip2.ClipModel
import kotlinx.coroutines.flow.first
import app.common.debug
import app.norleria.TagResolver
import app.sync.ScopedUserDataImpl
import app.sync.ScopedUserSource
import java.time.Instant
import java.time.format.DateTimeParseException
import quatenor.core.util.DateTimeFormatException

public class GallerySyncer(
    private val galleryServiceClient: GalleryServiceClient,
    scope: ScopedUserDataImpl<UpdateClipSyncerDatabases>,
) : ClipUpdater, ScopedUserSource<UpdateClipSyncerDatabases> by scope {

  override suspend fun updateClip(model: ClipUpdater.UpdateClipModel): String {
    // The original clip must already be stored: the first value from getClip is forced non-null
    // with !!, which throws NullPointerException on null.
    return executeWith(TrimClipScopeGuard) { userData ->
      val originalClip = userData.data.clipDatabaseTable.getClip(model.clipId).first()!!

      // The request goes under originClipId, not clipId. Rotation is sent in the range 0 to 360:
      // -90f.mod(360f) is 270f, while the local sticker rows keep the signed value.
      val response =
          galleryServiceClient.pushClipUpdate(
              userData.accountId.value,
              model.originClipId,
              UpdateClipRequest(
                  startTimeMillis = model.startTimeMillis,
                  endTimeMillis = model.endTimeMillis,
                  stickers =
                      model.stickers.mapIndexed { index, sticker ->
                        UpdateClipRequest.Sticker(
                            id = sticker.id,
                            width = sticker.width,
                            height = sticker.height,
                            x = sticker.x,
                            y = sticker.y,
                            zOrder = index,
                            // Since rotationDegrees is stored with a sign, we need to make it
                            // positive again.
                            rotationDegrees = sticker.rotationDegrees.mod(360f),
                            startTimeMillis = sticker.startTimeMilliseconds,
                            endTimeMillis = sticker.endTimeMilliseconds,
                            content =
                                UpdateClipRequest.Sticker.StickerContent(
                                    resourceId = sticker.stickerId,
                                ))
                      }.let(::ArrayList)))
      debug(TAG, "Successfully trimmed clip", "response" to response, "clipId" to model.clipId)

      // Sticker rows are written before the date is parsed, so a bad createdAt leaves the new
      // stickers stored with no matching clip.
      userData.data.clipStickerDatabaseTable.replaceSession(
          response.newMediaId, model.stickers.mapToClips(response.newMediaId))
      val createdMilliseconds =
          try {
            // createdAt must be ISO-8601 instant text; a parse failure surfaces as
            // DateTimeFormatException without the original exception attached.
            Instant.parse(response.createdAt).toEpochMilli()
          } catch (e: DateTimeParseException) {
            throw DateTimeFormatException()
          }
      // The new clip copies identity, streaming, thumbnail and game fields from the original,
      // clears every download field, starts as Queued, and takes its edit range and lineage from
      // response.editMetadata.
      val clip =
          ClipModel(
              id = response.newMediaId,
              accountId = originalClip.accountId,
              clipType = originalClip.clipType,
              durationMilliseconds = originalClip.durationMilliseconds,
              streamingUrl = originalClip.streamingUrl,
              streamingJwt = originalClip.streamingJwt,
              streamingUrlExpiresAtMilliseconds = originalClip.streamingUrlExpiresAtMilliseconds,
              thumbnailUrl = originalClip.thumbnailUrl,
              thumbnailJwt = originalClip.thumbnailJwt,
              thumbnailUrlExpiresAtMilliseconds = originalClip.thumbnailUrlExpiresAtMilliseconds,
              downloadUrl = null,
              downloadJwt = null,
              downloadDurationMilliseconds = null,
              downloadUrlExpiresAtMilliseconds = null,
              downloadDimensionsWidth = null,
              downloadDimensionsHeight = null,
              currentPermission = originalClip.currentPermission,
              favorite = originalClip.favorite,
              viewed = originalClip.viewed,
              gameName = originalClip.gameName,
              gameVersion = originalClip.gameVersion,
              gamePlatform = originalClip.gamePlatform,
              productId = originalClip.productId,
              eventType = originalClip.eventType,
              uploadStatus = UploadStatus.Queued,
              createdAtMilliseconds = createdMilliseconds,
              editParentId = response.editMetadata.parentId,
              editOriginId = response.editMetadata.originId,
              editStartTimeMilliseconds = response.editMetadata.startTimeMillis,
              editEndTimeMilliseconds = response.editMetadata.endTimeMillis,
              talviTixSessionId = originalClip.talviTixSessionId)

      userData.data.clipDatabaseTable.saveClip(clip)
      // The caller receives the server-assigned media id of the edited clip.
      return@executeWith response.newMediaId
    }
  }

  // Log tag: "Sync_" followed by at most ten characters of the resolved name.
  public val TAG: String
    get() {
      // Same scheme as the companion TAG in DebugLocalClipSyncer, but resolved on
      // GallerySyncer::TAG.
      val name = TagResolver.resolve(GallerySyncer::TAG, "property", GallerySyncer::class.java)
      // A null resolved name gives "Sync_QuateNor".
      return "Sync" + '_' + (name?.take(10) ?: "QuateNor")
    }

  private val batchSize = 100L
}
