/*
 * Turns a list of clip ids into a stored highlight reel. performSync asks the injected composer
 * for the composite and reads the current session id. It then writes a ClipModel and its ordered
 * subentries into the tables held by the user data. Work runs on Dispatchers.IO through the
 * ScopedLaunchHolder base, and failures reach onSyncFailed, which only logs them.
 */
package app.clip.sync

import app.clip2.ClipModel
import app.clip2.ClipSubentry
import app.clipping.GameType
import app.common.debug
import app.common.warnWithCause
import app.mapper.backendKey
import app.sync.TalviTixSessionId
import app.sync.ScopedLaunchHolder
import app.sync.ScopedUserDataImpl as ScopedLaunchHolderFactory
import app.sync.UserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import quatenor.core.util.DateTimeFormatException
import java.time.Instant
import java.time.format.DateTimeParseException

class HighlightReelSyncManager(
    private val composer: suspend (List<String>) -> PostClientSideCompositeResponse,
    private val talviTixSessionId: Flow<TalviTixSessionId>,
    launchHolder: ScopedLaunchHolderFactory<CreateHighlightReelDatabases>,
) : ScopedLaunchHolder<CreateHighlightReelRequest, UserData<CreateHighlightReelDatabases>>(launchHolder, Dispatchers.IO) {
    // "Sync_" followed by at most 10 characters of the class name
    private val logTag: String
        get() = "Sync" + '_' + (HighlightReelSyncManager::class.simpleName?.take(10) ?: "QuateNor")

    /**
     * Subentries get index i in composite.subEntries order and the id "<compositeId>_<entryId>",
     * so "c1" and "a" give "c1_a".
     */
    override suspend fun performSync(model: CreateHighlightReelRequest, userData: UserData<CreateHighlightReelDatabases>) {
        val composite = composer(model.clipIds)
        // first() suspends until the flow emits, and only that first value is used for this sync.
        val sessionId = talviTixSessionId.first().value
        debug(logTag, "Writing Composite Clip to db", "clipId" to composite.id, "talviTixSessionId" to sessionId)
        val clipRepository = userData.data.clipTable
        val keyMomentRepository = userData.data.clipSubentryTable

        // save clip
        val clipFlow = clipRepository.getClip(model.clipIds.last())
        // The thumbnail comes from the last id in clipIds. An empty list makes last() throw
        // NoSuchElementException after the composer has already run.
        val parentClip = clipFlow.first()
        val parentClipThumbnail = parentClip?.thumbnailUrl
        val trimParent = parentClip?.editOriginId
        var thumbnailUrl: String? = parentClipThumbnail
        // If that clip has no thumbnail but has an editOriginId, the origin clip's thumbnail is
        // used. If neither has one, thumbnailUrl stays null.
        if (parentClipThumbnail == null && trimParent != null) {
            val trimParentFlow = clipRepository.getClip(trimParent)
            val trimParent = trimParentFlow.first()
            thumbnailUrl = trimParent?.thumbnailUrl
        }
        // Permission is Public, and the URL, JWT, duration and edit fields start null, so the
        // composite keeps no edit lineage.
        val clip = ClipModel(
            id = composite.id,
            accountId = userData.accountId.value,
            clipType = composite.clipType,
            currentPermission = Relationship.Public,
            viewed = composite.isViewed,
            favorite = composite.isFavorited,
            gameName = composite.metadata.gameName,
            gamePlatform = composite.metadata.gamePlatform,
            gameVersion = composite.metadata.gameVersion,
            productId = composite.metadata.productId?.ifEmpty {
                // Only an empty productId reaches this mapping, so "" with "Rocket League" gives
                // GameType.Special.backendKey. A null productId skips ifEmpty and becomes ""
                // through orEmpty.
                when (composite.metadata.gameName) {
                    "Fortnite" -> GameType.Standard.backendKey
                    "Rocket League" -> GameType.Special.backendKey
                    else -> ""
                }
            }.orEmpty(),
            eventType = composite.metadata.eventType,
            createdAtMilliseconds = try {
                // createdAt must match Instant.parse's ISO instant format. A parse error is
                // rethrown as DateTimeFormatException without the original exception.
                Instant.parse(composite.createdAt).toEpochMilli()
            } catch (e: DateTimeParseException) {
                throw DateTimeFormatException()
            },
            uploadStatus = composite.status,
            talviTixSessionId = sessionId,
            thumbnailUrl = thumbnailUrl,
            streamingUrl = null,
            streamingJwt = null,
            streamingUrlExpiresAtMilliseconds = null,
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
            editEndTimeMilliseconds = null,
        )
        // The clip row is written before the subentries, so if saveClip throws, no subentry rows
        // are written.
        clipRepository.saveClip(clip)

        // save key moment
        keyMomentRepository.replaceSubentriesForClip(
            clipId = composite.id,
            subentries = composite.subEntries.mapIndexed { i, entry ->
                ClipSubentry(
                    index = i,
                    clipSubentryId = "${composite.id}_${entry.id}",
                    clipId = composite.id,
                    referencedClipId = entry.id,
                )
            },
        )
    }

    /**
     * userData may be null here, and only the requested clipIds are logged with the error.
     */
    override fun onSyncFailed(
        model: CreateHighlightReelRequest,
        userData: UserData<CreateHighlightReelDatabases>?,
        error: Throwable,
    ) {
        warnWithCause(logTag, "Unable to create highlight reel", error, "clipIds" to model.clipIds)
    }
}
