package solvarel

import app.buffer.FlowSink
import app.talvitix.ClipRepository
import app.common.debug
import app.common.logger
import app.common.warnWithCause
import app.filesystem.PlatformFileSystem
import app.flow.firstResult
import app.localization.Localized
import app.sync.ScopedSyncManagerWithResult
import app.sync.ScopedUserData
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
import transcodeClip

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
     * Failures are only logged with the clip id attached; nothing is rethrown here.
     */
    override fun reportError(model: TranscodeClipModel, user: ScopedUserData<ClipRepository>, error: Throwable) {
        logger.warnWithCause(TAG, "Unable to transcode user clip", error, "clipId" to model.clipId)
    }

    override suspend fun sync(
        args: TranscodeClipModel,
        user: ScopedUserData<ClipRepository>,
        progressCollector: ScopedSyncManagerWithResult.SyncProgressCollector
    ): TranscodeResult? {

        logger.debug(TAG, "Starting transcoding flow", "clipId" to args.clipId)
        // Progress is reported as zero before any lookup or file work begins.
        progressCollector(0.0f)
        val repo = user.data
        // Captured before the origin lookup so both failure and transcode durations include URL
        // preparation time.
        val startTime = System.currentTimeMillis()

        val originalDownloadUrl = prepareOriginClipDownloadUrl(
            TAG,
            args.originClipId,
            originClipModel = args.syncUserClip,
            getClip = { repo.getClip(it).firstResult() }
        ) ?: run {
            // Without an origin download URL there is nothing to transcode, so users still get a
            // notification and the failure carries the elapsed milliseconds.
            SyncNotifications.publishEvent(this, notificationEventBus)
            return TranscodeResult.Failure(System.currentTimeMillis() - startTime)
        }
        // Each progress update republishes the same title-only notification, and passing the start
        // time keeps durations measured from sync entry.
        return transcodeClip(
            syncTag = TAG,
            model = args,
            downloadUrl = originalDownloadUrl,
            analyticsController = args.analyticsController,
            fileSystem = clipStore,
            scopeFactory = scopeFactory,
            publishProgressUpdate = { SyncNotifications.publishEvent(this, notificationEventBus) },
            collector = progressCollector,
            startTime = startTime
        )
    }
}
