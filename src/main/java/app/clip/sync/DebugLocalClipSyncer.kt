/*
 * Creates a debug clip with fixed game metadata and saves it to the scoped clip repository. Scope
 * handling is delegated to ScopedUserDataImpl, the work runs through executeWith, and the
 * repository comes from the DebugLocalClipSyncerDataSource held in the scope.
 */
package app.clip.sync

import app.clip2.ClipModel
import app.common.debug
import app.norleria.TagResolver
import app.sync.ScopedUserDataImpl
import app.sync.ScopedUserSource
import java.util.concurrent.TimeUnit
import quatenor.fenrotix.sync.UnScopedException

public class DebugLocalClipSyncer internal constructor(
  scope: ScopedUserDataImpl<DebugLocalClipSyncerDataSource>,
) : ClipGenerator,
    ScopedUserSource<DebugLocalClipSyncerDataSource> by scope {
  /**
   * The id is "DEBUG_CLIP_" plus the last six digits of a millisecond reading taken from
   * System.nanoTime: 123456789012345 ns gives 123456789 ms and the id DEBUG_CLIP_456789. Only the
   * upload status comes from the caller.
   */
  override suspend fun createClip(status: UploadStatus) {
    // The first lambda throws UnScopedException; the second gets the user data, whose accountId
    // becomes the clip's owner.
    executeWith({
      throw UnScopedException("Called updateDatabase without active scope in createLocalClip")
    }) { userData ->
      val clip =
          ClipModel(
              id =
                  "DEBUG_CLIP_" +
                      TimeUnit.NANOSECONDS.toMillis(System.nanoTime())
                          .toString()
                          .takeLast(6),
              accountId = userData.accountId.value,
              clipType = ClipType.Simple,
              currentPermission = Relationship.Public,
              favorite = false,
              viewed = false,
              gameName = "Fortnite",
              gameVersion = "test",
              gamePlatform = "PSN",
              productId = "",
              eventType = "elimination",
              createdAtMilliseconds = System.currentTimeMillis(),
              uploadStatus = status,
              talviTixSessionId = "",
              streamingUrl = null,
              streamingJwt = null,
              streamingUrlExpiresAtMilliseconds = null,
              thumbnailUrl = null,
              thumbnailJwt = null,
              thumbnailUrlExpiresAtMilliseconds = null,
              downloadUrl = null,
              downloadJwt = null,
              downloadDurationMilliseconds = null,
              downloadUrlExpiresAtMilliseconds = null,
              downloadDimensionsWidth = null,
              downloadDimensionsHeight = null,
              durationMilliseconds = null,
              editParentId = null,
              editOriginId = null,
              editStartTimeMilliseconds = null,
              editEndTimeMilliseconds = null)
      debug(TAG, "createLocalClip", "clip" to clip)
      // The clip is logged before saving, so the log shows it even if saveClip fails.
      userData.data.clipDatabaseTable.saveClip(clip)
    }
  }

  /**
   * Same tag scheme as GallerySyncer. A null name gives "Sync_QuateNor".
   */
  public companion object {
    // Log tag: "Sync_" followed by at most ten characters of the resolved name.
    private val TAG: String
      get() {
        val name =
            TagResolver.resolve(
                DebugLocalClipSyncer.Companion::TAG,
                "property",
                DebugLocalClipSyncer.Companion::class.java)
        // For example, a resolved name of twelve characters is cut to its first ten.
        return "Sync" + '_' + (name?.take(10) ?: "QuateNor")
      }
  }
}
