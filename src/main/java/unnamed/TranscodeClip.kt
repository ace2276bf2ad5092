/*
 * Transcodes a clip into a local MP4 file and reports the outcome. transcodeClip makes a
 * "transcoded" directory under the file system's base path and checks it with
 * prepareFileSystemCache. If the output file already exists, it returns that file at once.
 * Otherwise it records analytics and runs performLocalTranscoding, which passes the clip's trim,
 * size and sticker settings to composeVideo and maps the transcoder's result to an ExportResult.
 * transcodeClip then turns that into a TranscodeResult and deletes any partial output after a
 * failure or cancellation.
 */
package unnamed

import app.localization.millisToSecondsDouble
import sticker.StickerType
import solvarel.NotifyLambda
import app.filesystem.FileSystem
import app.filesystem.Path
import app.sticker.prepareFileSystemCache
import app.transcode2.ExportResult
import app.transcode2.LocalTranscodingParams
import app.transcode2.TranscodeClipModel
import app.transcode2.TranscodeResult
import quatenor.videoutils.Position
import quatenor.videoutils.Size
import quatenor.videoutils.StickerAsset
import quatenor.videoutils.TranscodeResult as VideoTranscodeResult
import quatenor.videoutils.VideoTranscoder
import quatenor.videoutils.composeVideo
import analytics.AnalyticsTracker
import app.clip2.ClipStickerView
import app.common.debug
import app.common.error
import java.util.concurrent.TimeUnit

private suspend fun performLocalTranscoding(
        transcoder: VideoTranscoder,
        videoUrl: String,
        outputFilePath: String,
        localTranscodingParams: LocalTranscodingParams,
        stickers: List<ClipStickerView>,
        clipBumperUrl: String?,
        additionalDecodingParams: String?,
        additionalEncodingParams: String?,
        onSuccessProgress: suspend (Float) -> Unit
): ExportResult {
    // The start defaults to 0 when no edit start is set, and the end falls back to the full
    // duration; for example, a null edit end with a duration of 15000 ms uses 15000 ms.
    val startTimeSeconds = (localTranscodingParams.editStartTimeMilliseconds ?: 0L).millisToSecondsDouble().toString()
    val endTimeSeconds = (localTranscodingParams.editEndTimeMilliseconds ?: localTranscodingParams.durationMilliseconds).millisToSecondsDouble().toString()
    // Output defaults to 1280x720 for each missing dimension, and the given dimensions are
    // truncated to whole numbers by toInt.
    val outputResolutionWidth = localTranscodingParams.downloadDimensionsWidth?.toInt() ?: 1280
    val outputResolutionHeight = localTranscodingParams.downloadDimensionsHeight?.toInt() ?: 720

    // Sticker positions and sizes are truncated to whole pixels, while rotation is passed through
    // unchanged.
    val stickerAssets = stickers.map {
        StickerAsset(
                imageUrl = it.imageUrl,
                position = Position(x = it.x.toInt(), y = it.y.toInt()),
                size = Size(width = it.width.toInt(), height = it.height.toInt()),
                rotationDegrees = it.rotationDegrees,
        )
    }

    // Only a success carries the output path onward, and failure and cancellation carry no
    // details.
    return when (transcoder.composeVideo(
            videoUrl, startTimeSeconds, endTimeSeconds, outputResolutionWidth, outputResolutionHeight, stickerAssets, outputFilePath, clipBumperUrl, additionalDecodingParams, additionalEncodingParams, onSuccessProgress
        )
    ) {
        is VideoTranscodeResult.Success -> ExportResult.Success(outputFilePath)
        is VideoTranscodeResult.Failure -> ExportResult.Failed
        is VideoTranscodeResult.Cancelled -> ExportResult.Cancelled
    }
}

suspend fun transcodeClip(
        logTag: String,
        clipNetworkModel: TranscodeClipModel,
        videoUrl: String,
        analyticsTracker: AnalyticsTracker,
        fileSystem: FileSystem,
        transcoder: VideoTranscoder,
        notifyLambda: NotifyLambda,
        startTimeMilliseconds: Long,
        progressListener: suspend (progress: Float) -> Unit
): TranscodeResult {
    // Both helpers measure elapsed time from the caller's startTimeMilliseconds, not from the
    // moment this function was entered.
    val resultFactory = TranscodeResultFactory(clipNetworkModel, startTimeMilliseconds)
    val elapsedTimeProvider = ElapsedTimeProvider(startTimeMilliseconds)

    // The first argument of the log calls is the log tag.
    debug(logTag, "Starting transcode flow", "clipId" to clipNetworkModel.clipId)

    val transcodedDirectory = fileSystem.createPath(fileSystem.basePath).also {
        it.append("transcoded")
    }.let { Path(it.toString(), it.delimiter) }.toString()
    fileSystem.createDirectory(transcodedDirectory)
    // If the directory is unusable, the function returns a failure before it builds any output
    // path or records any analytics.
    if (!prepareFileSystemCache(fileSystem, 5, transcodedDirectory)) {
        error(logTag, "Transcode failed because writable file system directory is unavailable.", "clipId" to clipNetworkModel.clipId)
        return elapsedTimeProvider()
    }

    val outputPath = fileSystem.createPath(fileSystem.basePath).also {
        it.append("transcoded")
    }.let { Path(it.toString(), it.delimiter) }
    // For example, game "G", clip "42" and a non-null bumper URL give "G_42_bumper_transcode.mp4",
    // so outputs with and without a bumper don't overwrite each other.
    outputPath.append("${clipNetworkModel.gameName}_${clipNetworkModel.clipId}${if (clipNetworkModel.clipBumperUrl != null) "_bumper" else ""}_transcode.mp4")
    val outputFilePath = outputPath.toString()
    // An existing file counts as a finished transcode, its size falls back to 0.0 when file info
    // is missing, and no analytics are recorded on this path.
    if (fileSystem.exists(outputFilePath)) {
        debug(logTag, "Transcode already completed.", "clipId" to clipNetworkModel.clipId)
        val sizeMb = fileSystem.getFileInfo(outputFilePath)?.sizeMb?.invoke() ?: 0.0
        return resultFactory(outputFilePath, sizeMb)
    }

    val duration = clipNetworkModel.localTranscodingParams.durationMilliseconds
    // itemsCount counts every sticker, while stickerImagesCount counts only those of type Custom.
    val itemsCount = clipNetworkModel.stickers.size
    var stickerImagesCount = 0
    clipNetworkModel.stickers.forEach {
        if (it.stickerType == StickerType.Custom) {
            stickerImagesCount++
        }
    }

    // The timestamp comes from System.nanoTime, a monotonic clock, so it is not wall-clock time.
    analyticsTracker.trackVideoClip(duration, itemsCount, stickerImagesCount, TimeUnit.NANOSECONDS.toMillis(System.nanoTime()))

    return when (val exportResult = performLocalTranscoding(
            transcoder, videoUrl, outputFilePath, clipNetworkModel.localTranscodingParams, clipNetworkModel.stickers, clipNetworkModel.clipBumperUrl, clipNetworkModel.additionalDecodingParams, clipNetworkModel.additionalEncodingParams, progressListener
    )) {
        is ExportResult.Success -> {
            // The size is read from the path in the success result, which performLocalTranscoding
            // sets to outputFilePath.
            val sizeMb = fileSystem.getFileInfo(exportResult.outputFilePath)?.sizeMb?.invoke() ?: 0.0
            analyticsTracker.trackConnectionChangedNow(true, sizeMb)
            resultFactory(outputFilePath, sizeMb)
        }
        is ExportResult.Failed -> {
            // A failure is reported with a null size, the notifier is called, and any partial
            // output is removed so that a later call does not mistake it for a finished transcode.
            analyticsTracker.trackConnectionChangedNow(false, null)
            notifyLambda()
            if (fileSystem.exists(outputFilePath)) {
                fileSystem.deleteFile(outputFilePath)
            }
            elapsedTimeProvider()
        }
        is ExportResult.Cancelled -> {
            // A cancellation also removes partial output, but it skips analytics and the notifier
            // and returns Idle instead of a failure.
            if (fileSystem.exists(outputFilePath)) {
                fileSystem.deleteFile(outputFilePath)
            }
            TranscodeResult.Idle
        }
    }
}
