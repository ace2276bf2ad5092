/*
 * Downloads a user's clip. performSync resolves the origin clip's download URL through the user's
 * clip repository, then starts the download manager. It turns the first value of the resulting
 * flow into a ClipResult, forwarding progress and passing a callback that posts a failure
 * notification. If no URL is found, that notification is posted at once and a Failure result is
 * returned. onSyncFailed only logs.
 */
package app.clip.sync

import app.buffer.FlowSink
import app.talvitix.ClipRepository
import app.common.Logger as AppLog
import app.transcode2.ClipResult
import app.transcode2.DownloadClipModel
import app.transcode2.prepareOriginClipDownloadUrl
import app.transcode2.toClipResult
import app.localization.Localized
import app.sync.ScopedUserDataImpl
import app.sync.ScopedUserSource
import app.sync.SyncProgressCollector
import app.sync.UserData
import app.sync.UserScopedFlowBase
import download.DownloadManager
import inappnotifications.NotificationEventBusModel
import kotlinx.coroutines.flow.first

class DownloadTalviTixManager(
    private val notificationEventBus: FlowSink<NotificationEventBusModel>,
    private val downloadManager: DownloadManager,
    private val localized: Localized,
    scopedUserData: ScopedUserDataImpl<ClipRepository>
) : UserScopedFlowBase<DownloadClipModel, ClipRepository, ClipResult>(scopedUserData),
    Localized by localized,
    ScopedUserSource<ClipRepository> by scopedUserData
{
    // Log tag: "Sync_" followed by the first ten characters of the class name
    val tag: String
        get() = "Sync_" + (DownloadTalviTixManager::class.simpleName?.take(10) ?: "ClipApp")

    override fun onSyncFailed(model: DownloadClipModel, scope: UserData<ClipRepository>, error: Throwable) {
        AppLog.error(tag, "Unable to download user clip", error, "clipId" to model.clipId)
    }

    override suspend fun performSync(
        model: DownloadClipModel,
        scope: UserData<ClipRepository>,
        progress: SyncProgressCollector
    ): ClipResult {
        AppLog.info(tag, "Starting download flow", "clipId" to model.clipId)
        val clipRepository = scope.data
        val startTime = System.currentTimeMillis()

        // The lookup lambda reads the current value of the repository's clip flow for the id it is
        // given.
        val clipUrl = prepareOriginClipDownloadUrl(
            tag,
            model.originClipId,
            model.syncUserClip
        ) { clipRepository.getClip(it).first() }

        // A null URL starts no download, and the Failure carries the milliseconds elapsed since
        // startTime.
        if (clipUrl == null) {
            notifyDownloadFailed(this, notificationEventBus)
            return ClipResult.Failure(System.currentTimeMillis() - startTime)
        }

        // Both the download chain and the failure callback receive this tag.
        val downloadTag = tag
        // The first result of the download flow decides the outcome
        return downloadManager.download(
            clipUrl,
            model.gameName,
            model.clipId,
            !model.isTutorialVideo
        ).toClipResult(
            { progress(it) },
            downloadTag,
            model,
            { notifyDownloadFailed(this, notificationEventBus) },
            startTime
        ).first()
    }
}
