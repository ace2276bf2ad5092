package app.clip.sync

import app.talvitix.ClipRepository
import app.common.debug
import app.common.logger
import app.norleria.TagResolver
import app.sync.ScopedUserData
import app.sync.ScopedUserDataImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import quatenor.fenrotix.sync.UnScopedException
import users.UserModel

/**
 * Implementation of [HighlightReelComposer] that creates highlight reels from clips by sending a
 * composite media request with the clips' combined metadata to the gallery backend.
 *
 * @param galleryServiceClient Client for communicating with the gallery backend
 * @param clipsFlow Flow of user models containing display name information
 */
class CreateHighlightReelSyncerImpl(
    private val galleryServiceClient: GalleryServiceClient,
    clipsFlow: Flow<UserModel?>,
    scopedUserData: ScopedUserDataImpl<ClipRepository>,
) : ScopedUserData<ClipRepository> by scopedUserData,
    HighlightReelComposer {
    /**
     * Read once per compose with first(); a null user model sends an empty display name.
     */
    private val clipsFlow: Flow<UserModel?> = clipsFlow
    /**
     * Sent as the request version with every composite request.
     */
    private val version = "1.1.1"

    /**
     * Creates a highlight reel from the specified clip IDs for the user of the active scope.
     */
    override suspend fun compose(clipIds: List<String>): PostClientSideCompositeResponse =
        executeWith(
            unscopedValue = { throw UnScopedException("Called createHighlightReel without active scope") },
            scopedBlock = { (userId, clipsRepository) ->
                logger.debug(
                    "Sync_${TAG?.take(10) ?: "QuateNor"}",
                    "Creating highlight reel",
                    "clipIds" to clipIds,
                )

                val userModel = clipsFlow.first()
                val displayName = userModel?.displayName ?: ""

                val retrievedClips =
                    clipsRepository
                        .getClipModels(
                            accountId = userId.value,
                            clipModelIds = clipIds,
                        ).first()

                val sortedClips = retrievedClips.sortedWith(ClipAssetComparator())

                val gameNames = LinkedHashSet<String>()
                val gameVersions = LinkedHashSet<String>()
                val gamePlatforms = LinkedHashSet<String>()
                val productIds = LinkedHashSet<String>()
                val eventTypes = LinkedHashSet<String>()

                sortedClips.forEach { clip ->
                    gameNames.add(clip.gameName)
                    // Each LinkedHashSet drops duplicates and keeps first-seen order over the
                    // id-sorted clips. For example, versions "B", "A", "B" become "B|A".
                    // Constituent entries still follow the caller's clipIds order, not this sorted
                    // order.
                    gameVersions.add(clip.gameVersion)
                    gamePlatforms.add(clip.gamePlatform)
                    productIds.add(clip.productId)
                    // A null eventType is skipped, so when no clip has one, eventTypes joins to an
                    // empty string.
                    clip.eventType?.let { eventTypes.add(it) }
                }

                val composite =
                    PostClientSideCompositeResponse.Metadata(
                        gameName = gameNames.joinWithPipe(),
                        gamePlatform = gamePlatforms.joinWithPipe(),
                        gameVersion = gameVersions.joinWithPipe(),
                        productId = productIds.joinWithPipe(),
                        eventType = eventTypes.joinWithPipe(),
                    )

                val constituents: List<ApiConstituentEntry> =
                    clipIds.map { id ->
                        ApiConstituentEntry(id = id)
                    }

                val requestData =
                    PostCompositeMediaClientRequest(
                        displayName = displayName,
                        metadata = composite,
                        subEntries = constituents,
                        clientVersion = version,
                    )

                galleryServiceClient.fetchClipStatus(userId.value, requestData)
            },
        )

    /**
     * Used in the debug log tag, cut to 10 characters, with "QuateNor" when null.
     */
    private val TAG by TagResolver()
}
