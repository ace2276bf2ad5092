/*
 * Fetches one page of clips from the gallery service for the scoped account and writes it into the
 * local tables. fetch runs only inside an active user scope and first reads the current session
 * id. It then searches remotely and keeps the locally stored viewed flag for each returned clip.
 * Stickers and subentries are converted per clip, and then stickers are saved, subentries replaced
 * and clips replaced. Finally the new models are returned together with the raw entries.
 */
package app.clip.sync

import app.clip2.ClipStickerModel
import app.clip2.ClipModel
import app.clip2.ClipSubentry
import app.common.Logger
import sticker.StickerType
import app.sync.TalviTixSessionId
import app.sync.ScopedUserDataImpl
import app.sync.ScopedUserSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import quatenor.fenrotix.sync.UnScopedException

/**
 * The ScopedUserSource members are delegated to scopeProvider, which supplies the account and
 * databases that executeWith hands to fetch.
 */
internal class UserClipsSyncerImpl(
  private val galleryServiceClient: GalleryServiceClient,
  private val syncStateFlow: Flow<TalviTixSessionId>,
  scopeProvider: ScopedUserDataImpl<UserClipsSyncerDatabases>,
) : ClipsFetcher, ScopedUserSource<UserClipsSyncerDatabases> by scopeProvider {

  // "Sync_" followed by at most ten characters of the class name
  private val TAG: String
    get() = "Sync" + '_' + (UserClipsSyncerImpl::class.simpleName?.take(10) ?: "QuateNor")

  override suspend fun fetch(clipSyncingInfo: ClipSyncingInfo): FetchClipsResult {
    // Without an active scope the fallback throws UnScopedException, so nothing is searched or
    // written.
    return executeWith({ throw UnScopedException("Called fetchClips without active scope") }) { userData ->
      val accountId = userData.accountId.value
      val clipRepository = userData.data.clipDatabaseTable
      val talviTixRecordStore = userData.data.clipStickerDatabaseTable
      val deletedSubentryRepository = userData.data.clipSubentryDatabaseTable
      // first() suspends until the session flow emits. The id it reads is logged and used in every
      // clip model and in the replace call below.
      val talviTixSessionId = syncStateFlow.first().value

      Logger.debug(
        TAG,
        "Fetching clips",
        "type" to clipSyncingInfo.type,
        "lastSeen" to clipSyncingInfo.lastSeen,
        "favorite" to clipSyncingInfo.favorite,
        "viewed" to clipSyncingInfo.viewed,
        "productId" to clipSyncingInfo.productId,
        "pageSize" to clipSyncingInfo.pageSize,
        "talviTixSessionId" to talviTixSessionId,
      )

      val clipSearchResponse = galleryServiceClient.searchClips(
        accountId = accountId,
        lastSeen = clipSyncingInfo.lastSeen,
        favorite = clipSyncingInfo.favorite,
        viewed = clipSyncingInfo.viewed,
        productId = clipSyncingInfo.productId,
        pageSize = clipSyncingInfo.pageSize,
      )

      val entries = clipSearchResponse.entries
      // Indexed by id so each server entry can find its stored copy; clips not stored yet map to
      // null.
      val localClipData = clipRepository
        .getClipModels(accountId, entries.map { it.clipId })
        .first().associateBy { it.id }

      val stickerData = mutableListOf<StickerModelsForClip>()
      val subentryData = mutableListOf<SubentryModelsForClip>()
      val clipModels = mutableListOf<ClipModel>()

      entries.forEach { clipEntry ->
        val localClip = localClipData[clipEntry.clipId]
        // An entry with no edit metadata or no sticker list adds nothing here, not even an empty
        // StickerModelsForClip.
        clipEntry.editMetadata?.stickers?.also { stickers ->
          stickerData.add(
            StickerModelsForClip(
              clipId = clipEntry.clipId,
              stickers = stickers.map {
                // Every sticker is stored as StickerType.Common, and its stickerId is the
                // content's resourceId.
                ClipStickerModel(
                  id = it.id,
                  clipId = clipEntry.clipId,
                  width = it.width,
                  height = it.height,
                  x = it.x,
                  y = it.y,
                  zOrder = it.zOrder,
                  stickerType = StickerType.Common,
                  stickerId = it.content.resourceId,
                  rotationDegrees = it.rotationDegrees,
                  startTimeMilliseconds = it.startTimeMs,
                  endTimeMilliseconds = it.endTimeMs,
                )
              },
            ),
          )
        }
        val allSubentries = clipEntry.subEntries
        // A null list adds nothing, while an empty list adds an entry with no subentries. Index is
        // the position in the server list, and the id joins parent and child, so clip a with child
        // b gives a_b.
        if (allSubentries != null) {
          subentryData.add(
            SubentryModelsForClip(
              clipId = clipEntry.clipId,
              subentries = allSubentries.mapIndexed { index, subentry ->
                ClipSubentry(
                  index = index,
                  clipSubentryId = "${clipEntry.clipId}_${subentry.subEntryClipId}",
                  clipId = clipEntry.clipId,
                  referencedClipId = subentry.subEntryClipId,
                )
              },
            ),
          )
        }
        // viewed comes from the stored copy when there is one; otherwise null is passed.
        clipModels.add(
          clipEntry.mapToMetadata(
            accountId,
            localClip?.viewed,
            talviTixSessionId,
          ),
        )
      }

      // These lists hold only clips that came with stickers or subentries, and they are written
      // before the clips themselves.
      talviTixRecordStore.saveRecords(stickerData)
      deletedSubentryRepository.replaceSubentriesForClips(subentryData)
      // The final argument is true only for a favourites sync.
      clipRepository.replaceClips(
        ArrayList(clipModels),
        accountId,
        talviTixSessionId,
        clipSyncingInfo.pageSize,
        clipSyncingInfo.favorite,
        clipSyncingInfo.viewed,
        clipSyncingInfo.productId,
        clipSyncingInfo.favorite == true,
      )

      // The models keep the order of the server entries, since one model is added per entry in
      // turn.
      FetchClipsResult(clipModels, entries)
    }
  }
}
