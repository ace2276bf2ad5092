/*
 * Transcodes a user's clip as a user-scoped sync job: performSync resolves a download URL for the
 * origin clip and passes it, with the injected file system and transcoder, to transcodeClip. The
 * locale and user source are delegated to constructor arguments. A localized notification is
 * published when no URL is found and whenever transcodeClip calls its notify lambda.
 */
package solvarel

import app.buffer.FlowSink
import app.talvitix.ClipRepository
import app.common.debug
import app.common.logger
import app.common.warnWithCause
import app.filesystem.PlatformFileSystem
import kotlinx.coroutines.flow.first
import app.localization.Localized
import app.sync.SyncProgressCollector
import app.sync.UserData as ScopedUserData
import app.sync.ScopedUserDataImpl
import app.sync.ScopedUserSource
import app.sync.UserScopedFlowBase
import app.transcode2.TranscodeClipModel
import app.transcode2.TranscodeResult
import app.transcode2.prepareOriginClipDownloadUrl
import inappnotifications.NotificationEventBusModel
import kotlinx.coroutines.flow.Flow
import quatenor.videoutils.PlatformVideoTranscoder
import staticcontent2.HighlightInfo
import unnamed.transcodeClip

class TranscodeTalviTixManagerImpl(
    private val notificationEventBus: FlowSink<NotificationEventBusModel>,
    private val clipStore: PlatformFileSystem,
    private val scopeFactory: PlatformVideoTranscoder,
    private val highlightInfoFlow: Flow<HighlightInfo>,
    coroutineScope2: Localized,
    flowScope: ScopedUserDataImpl<ClipRepository>
) : UserScopedFlowBase<TranscodeClipModel, ClipRepository, TranscodeResult>(flowScope),
    Localized by coroutineScope2,
    ScopedUserSource<ClipRepository> by flowScope {

    // Log tag built from the first ten characters of the class name.
    private val TAG: String
        get() = "Sync_" + (TranscodeTalviTixManagerImpl::class.simpleName?.take(10) ?: "QuateNor")

    /**
     * Only logs the error with the clip id and publishes no notification.
     */
    override fun onSyncFailed(model: TranscodeClipModel, user: ScopedUserData<ClipRepository>, error: Throwable) {
        logger.warnWithCause(TAG, "Unable to transcode user clip", error, "clipId" to model.clipId)
    }

    override suspend fun performSync(
        args: TranscodeClipModel,
        user: ScopedUserData<ClipRepository>,
        progressCollector: SyncProgressCollector
    ): TranscodeResult {

        logger.debug(TAG, "Starting transcoding flow", "clipId" to args.clipId)
        // Zero progress is reported before any URL lookup or transcoding work starts.
        progressCollector(0.0f)
        val repo = user.data
        // One start time serves both the early failure and transcodeClip, so elapsed time is
        // measured from the same point; a lookup failing 1500 ms later yields Failure(1500).
        val startTime = System.currentTimeMillis()

        // pollClip suspends until the repository's clip flow for that id first emits; a null
        // result takes the run branch below.
        val originalDownloadUrl = prepareOriginClipDownloadUrl(
            TAG,
            args.originClipId,
            fetchClip = args.syncUserClip,
            pollClip = { repo.getClip(it).first() }
        ) ?: run {
            // Because run is inline, this return exits performSync itself with the failure result.
            SyncNotifications.publishEvent(this, notificationEventBus)
            return TranscodeResult.Failure(System.currentTimeMillis() - startTime)
        }
        // The same progress collector and start time are passed through, and the transcodeClip
        // result is returned unchanged.
        return transcodeClip(
            logTag = TAG,
            clipNetworkModel = args,
            videoUrl = originalDownloadUrl,
            analyticsTracker = args.analyticsController,
            fileSystem = clipStore,
            transcoder = scopeFactory,
            notifyLambda = { SyncNotifications.publishEvent(this, notificationEventBus) },
            progressListener = progressCollector,
            startTimeMilliseconds = startTime
        )
    }
}
