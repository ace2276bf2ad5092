package app.transcode2

import app.clip.sync.UploadStatus
import app.clip.sync.isCompleted as isTerminal
import app.clip2.ClipModel
import app.common.debug
import app.common.logger
import app.common.warn
import app.common.warnWithCause
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * Returns the download URL with the JWT appended, or null when a fetch fails or the upload ends in
 * a terminal status other than Completed.
 */
internal suspend inline fun prepareOriginClipDownloadUrl(
    originClipId: String,
    clipId: String,
    fetchClip: suspend (clipId: String) -> Unit,
    pollClip: suspend (clipId: String) -> ClipModel?
): String? {
    val clipModel = pollClip(clipId)
    if (clipModel?.downloadUrl != null) {
        // A URL already held locally is used without fetching.
        return clipModel.downloadUrl + (clipModel.downloadJwt ?: "")
    }
    logger.debug(originClipId, "Clip downloadUrl null, fetching latest clip from remote", "clipId" to clipId)
    // A cancellation is passed on to the caller rather than treated as a fetch failure.
    runCatching {
        fetchClip(clipId)
    }.onFailure { throwable ->
        when (throwable) {
            is CancellationException -> {
                throw throwable
            }
            else -> {
                logger.warnWithCause(originClipId, "Unable to fetch clip. Aborting.", throwable)
                return null
            }
        }
    }

    // Exits only by returning a URL or null, or on cancellation.
    while (true) {
        val model = pollClip(clipId)

        // If download url is available, use that
        if (model != null && model.downloadUrl != null && model.downloadUrl.isNotEmpty()) {
            logger.debug(
                originClipId,
                "Clip downloadUrl ready, finished polling for clip",
                "clipId" to model.id,
                "downloadUrl" to model.downloadUrl
            )
            return model.downloadUrl + (model.downloadJwt ?: "")
        }

        // If the upload ended in a terminal status other than Completed, treat it as a failure
        if (model?.uploadStatus?.isTerminal() == true &&
            model.uploadStatus != UploadStatus.Completed
        ) {
            logger.warn(originClipId, "Upload status - UploadStatus.isTerminal", "clipId" to model.id)
            return null
        }

        // If download url isn't available, poll for the newest version of the clip
        if (model?.downloadUrl.isNullOrEmpty()) {
            logger.debug(originClipId, "Clip downloadUrl null, continuing to poll remote for clip", "clipId" to clipId)
            // Waits two seconds between remote fetches, with no limit on attempts.
            delay(2 * 1_000)

            // As above, a cancellation is passed on to the caller.
            runCatching {
                fetchClip(clipId)
            }.onFailure { throwable ->
                when (throwable) {
                    is CancellationException -> {
                        throw throwable
                    }
                    else -> {
                        logger.warnWithCause(originClipId, "Unable to fetch clip. Aborting.", throwable)
                        return null
                    }
                }
            }
        }
    }
}
