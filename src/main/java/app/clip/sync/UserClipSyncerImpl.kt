/*
 * Keeps the per-account clip table in step with the gallery service and with gallery events.
 * syncClip fetches a clip remotely and saves it, keeping the cached viewed flag and stamping the
 * latest session id. getUserClip runs that sync and then reads the row back. syncPayload applies
 * an event: Delete and Expire remove the media id from the deleted-clip table, Update rebuilds the
 * row from the cached copy plus event fields, and any other event is ignored. Each call goes
 * through executeWith with a fallback that throws UnScopedException.
 */
package app.clip.sync

import app.clip2.ClipModel
import app.common.Logger
import app.sync.TalviTixSessionId
import app.sync.ScopedUserDataImpl
import app.sync.ScopedUserSource
import gallery.event.GalleryEvent
import java.time.Instant
import java.time.format.DateTimeParseException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import quatenor.core.util.DateTimeFormatException
import quatenor.fenrotix.sync.UnScopedException

internal class UserClipSyncerImpl(
    private val galleryServiceClient: GalleryServiceClient,
    private val talviTixSessionFlow: Flow<TalviTixSessionId>,
    scope: ScopedUserDataImpl<UserClipSyncerDataSource>
): TalviTixHandler, ScopedUserSource<UserClipSyncerDataSource> by scope {

    /**
     * The class name is cut to 10 characters, so "UserClipSyncerImpl" gives "Sync_UserClipSy".
     * "QuateNor" is used only when simpleName is null.
     */
    private val TAG: String
        get() = "Sync_" + (UserClipSyncerImpl::class.simpleName?.take(10) ?: "QuateNor")

    override suspend fun syncClip(clipId: String) {
        // accountId and the tables come from the scoped user data handed to this block, so the
        // fetch and the save use the same account.
        executeWith({ throw UnScopedException("Called getUserClip without active scope") }) { userData ->
            val accountId = userData.accountId.value
            val clipDatabaseTable = userData.data.clipDatabaseTable
            Logger.debug(TAG, "Fetching clip", "clipId" to clipId)

            // The cached row is read before the remote fetch only for its viewed flag. If the clip
            // was never stored, the result is null and viewed is passed on as null.
            val cachedClip = clipDatabaseTable.getClip(clipId).first()

            val clipResult = galleryServiceClient.fetchClipInfo(
                accountId = accountId,
                clipId = clipId
            )

            // first() suspends until the session flow emits, then takes that single value. Later
            // emissions do not affect this save.
            val talviTixSessionId = talviTixSessionFlow.first().value

            Logger.debug(
                TAG,
                "Writing clip to db",
                "clipId" to clipId,
                "talviTixSessionId" to talviTixSessionId
            )

            val model = clipResult.mapToMetadata(
                accountId,
                cachedClip?.viewed,
                talviTixSessionId
            )

            clipDatabaseTable.saveClip(model)
        }
    }

    override suspend fun getUserClip(clipId: String): ClipModel? {
        // The sync runs before the read, so the read returns the freshly saved row. A failure in
        // syncClip propagates, and no older cached row is returned.
        syncClip(clipId)
        return executeWith({ throw UnScopedException("Called getUserClip without active scope") }) { userData ->
            userData.data.clipDatabaseTable.getClip(clipId).first()
        }
    }

    override suspend fun syncPayload(event: GalleryEvent) {
        executeWith({ throw UnScopedException("Called updateDatabase without active scope") }) { userData ->
            val data = userData.data
            // The session id is read once per event, before branching. It is used in the logs and
            // in the Update row.
            val currentState = talviTixSessionFlow.first().value

            when (event) {
                is GalleryEvent.Delete -> {
                    Logger.debug(
                        TAG,
                        "Deleting clip from db",
                        "event" to event,
                        "talviTixSessionId" to currentState
                    )
                    // Delete and Expire both call deleteDeletedClip with the event's media id.
                    data.deletedClipDatabaseTable.deleteDeletedClip(event.mediaId)
                }
                is GalleryEvent.Expire -> {
                    Logger.debug(
                        TAG,
                        "Clip expired, deleting it from db",
                        "event" to event,
                        "talviTixSessionId" to currentState
                    )
                    data.deletedClipDatabaseTable.deleteDeletedClip(event.mediaId)
                }
                is GalleryEvent.Update -> {
                    // The cached row supplies every field the Update event does not carry. A null
                    // result means the fallbacks below apply.
                    val clipModel: ClipModel? = data.clipDatabaseTable.getClip(event.mediaId).first()

                    Logger.debug(
                        TAG,
                        "Writing clip to db",
                        "event" to event,
                        "cachedClipModel" to clipModel,
                        "talviTixSessionId" to currentState
                    )

                    val existingClipModel = clipModel

                    // The id, account, permission, upload status, edit fields and session come
                    // from the event or the current state. URLs, JWTs, expiries, dimensions and
                    // game details are kept from the cache. For an uncached clip, the result is
                    // clipType Simple, favorite false, empty game strings and null URL fields.
                    val model = ClipModel(
                        id = event.mediaId,
                        accountId = event.accountId,
                        clipType = existingClipModel?.clipType ?: ClipType.Simple,
                        streamingUrl = existingClipModel?.streamingUrl,
                        streamingJwt = existingClipModel?.streamingJwt,
                        streamingUrlExpiresAtMilliseconds = existingClipModel?.streamingUrlExpiresAtMilliseconds,
                        thumbnailUrl = existingClipModel?.thumbnailUrl,
                        thumbnailJwt = existingClipModel?.thumbnailJwt,
                        thumbnailUrlExpiresAtMilliseconds = existingClipModel?.thumbnailUrlExpiresAtMilliseconds,
                        downloadUrl = existingClipModel?.downloadUrl,
                        downloadJwt = existingClipModel?.downloadJwt,
                        downloadUrlExpiresAtMilliseconds = existingClipModel?.downloadUrlExpiresAtMilliseconds,
                        downloadDurationMilliseconds = existingClipModel?.downloadDurationMilliseconds,
                        downloadDimensionsWidth = existingClipModel?.downloadDimensionsWidth,
                        downloadDimensionsHeight = existingClipModel?.downloadDimensionsHeight,
                        durationMilliseconds = existingClipModel?.durationMilliseconds,
                        currentPermission = event.permission,
                        viewed = existingClipModel?.viewed,
                        favorite = existingClipModel?.favorite ?: false,
                        gameName = existingClipModel?.gameName ?: "",
                        gameVersion = existingClipModel?.gameVersion ?: "",
                        gamePlatform = existingClipModel?.gamePlatform ?: "",
                        productId = existingClipModel?.productId ?: "",
                        eventType = existingClipModel?.eventType,
                        createdAtMilliseconds = existingClipModel?.createdAtMilliseconds ?: try {
                            // sendAt is parsed only when no cached createdAt exists. Instant.parse
                            // expects ISO-8601 instant text, and the result is stored as epoch
                            // milliseconds.
                            Instant
                                .parse(event.sendAt)
                                .toEpochMilli()
                        } catch (e: DateTimeParseException) {
                            // A malformed sendAt becomes DateTimeFormatException. No row is saved,
                            // and the exception leaves syncPayload.
                            throw DateTimeFormatException()
                        },
                        editParentId = event.editMetadata?.parentId,
                        editOriginId = event.editMetadata?.originId,
                        editStartTimeMilliseconds = event.editMetadata?.startTimeMillis,
                        editEndTimeMilliseconds = event.editMetadata?.endTimeMillis,
                        uploadStatus = event.uploadStatus,
                        talviTixSessionId = currentState
                    )
                    // The row is saved with the session id read at the start of this call, even if
                    // the flow has emitted since then.
                    data.clipDatabaseTable.saveClip(clip = model)
                }
                else -> Unit
            }
        }
    }
}
