/*
 * Runs FFmpeg and FFprobe commands through FFmpegKit on Android, with MediaCodec decoding options
 * and the h264_mediacodec encoder. execute runs one command inside a cancellable suspension and
 * forwards statistics to a progress callback through a coroutine scope that it cancels and joins
 * before returning. readDuration drives an FFprobe MediaInformationSession by hand and reads
 * format.duration from its JSON output. probe copies a bundled clip and two reference frames into
 * a working directory. It then tries each pixel format in turn: encode the clip, extract two
 * frames, and compare them with the references. Cancelling a suspended command calls
 * nativeFFmpegCancel(0).
 */
package quatenor.videoutils

import android.util.Log
import callbacks.FFmpegKitCallback
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.ffmpegkit.Level
import com.arthenica.ffmpegkit.MediaInformationJsonParser
import com.arthenica.ffmpegkit.MediaInformationSession
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.SessionState
import com.arthenica.smartexception.java.Exceptions
import imaging.ListUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.common.Logger
import java.io.File
import java.io.FileOutputStream
import java.util.Date

class PlatformVideoTranscoder : VideoTranscoder {

    companion object {
        /**
         * setOf keeps insertion order, so probe tries these formats in the order listed; the empty
         * entry adds no -pix_fmt option, so the first attempt runs without one.
         */
        private val SUPPORTED_PIXEL_FORMATS = setOf("", "mediacodec", "yuv420p", "nv12", "yuv420")
    }

    /**
     * probe puts this before -i, where FFmpeg applies options to decoding the input rather than to
     * the output.
     */
    private val hwAccelArgs = "-hwaccel mediacodec -hwaccel_output_format mediacodec"
    /**
     * probe puts this right after -c:v, so its first token is the codec name and the rest are
     * encoder options; extra spaces are harmless because the arguments are joined into one command
     * string.
     */
    private val videoEncoderOptions = "h264_mediacodec -b:v 8000k -ndk_codec 1  "

    /**
     * Returns the decoding options string, not a file path.
     */
    override val inputPath: String get() {
        return hwAccelArgs
    }

    override val videoCodec: String get() {
        return videoEncoderOptions
    }

    /**
     * Returns true only when session.returnCode is present with value 0. A null session, a value of 255 or any
     * other outcome gives false.
     */
    override suspend fun execute(command: String, progressCallback: suspend (Float) -> Unit): Boolean {
        // A separate Job parents the scope given to the statistics callback, so coroutines
        // launched in that scope can be cancelled and joined once the command ends.
        val job = Job()
        val scope = CoroutineScope(Dispatchers.Default + job)
        try {
            // If registration fails, the error is only logged and the command still runs without
            // progress updates.
            FFmpegKitConfig.enableStatisticsCallback(ProgressStatisticsCallback(scope, progressCallback))
        } catch (e: Throwable) {
            Logger.error("Transcoding", "Unable to configure FFMPEG Kit", "Exception" to e)
        }

        // FFmpegKit.execute blocks until the command finishes, so this block runs synchronously
        // and resumes once on each path.
        val result = suspendCancellableCoroutine<Boolean> { cont ->
            cont.invokeOnCancellation { FFmpegKitConfig.nativeFFmpegCancel(0) }
            try {
                FFmpegKitConfig.enableLogCallback(FFmpegKitCallback)
            } catch (e: Throwable) {
                Logger.error("Transcoding", "Unable to configure FFMPEG Kit", "Exception" to e)
            }

            // Wall-clock seconds as a double; for example, a start of 1700000000000 ms and an end
            // 12345 ms later give a duration of 12.345.
            val startMark = System.currentTimeMillis() / 1000.0
            val session = try {
                FFmpegKit.execute(command)
            } catch (e: Throwable) {
                Logger.error("Transcoding", "FFMPEG Execute failed", "Exception" to e)
                // A thrown exception becomes a null session and is reported below as a failure.
                null
            }
            val duration = System.currentTimeMillis() / 1000.0 - startMark
            Logger.info("Transcoding", "Operation time", "seconds" to duration)

            if (session == null) {
                Logger.error("Transcoding", "Video transcode failed", "sessionId" to "null", "reason" to "missing session")
                // The empty lambda is the onCancellation handler, so a cancelled continuation does
                // nothing further here.
                cont.resume(false) { }
                return@suspendCancellableCoroutine
            }

            // Waits for pending statistics and log messages so that the reads below are complete;
            // if some are still in transit, only an info line is logged and reading continues.
            session.waitForAsynchronousMessagesInTransmission()
            if (FFmpegKitConfig.messagesInTransmit(session.sessionId) != 0) {
                Log.i(
                    "ffmpeg-kit",
                    String.format(
                        "getAllStatistics was called to return all statistics but there are still statistics being transmitted for session id %d.",
                        session.sessionId
                    )
                )
            }
            // Read under session.statisticsLock, the same lock object the session list is guarded by.
            val statistics = synchronized(session.statisticsLock) {
                session.statistics
            }
            // A null statistics list logs nothing.
            statistics?.forEach { stats ->
                Logger.info("Transcoding", "Stats", "sessionId" to stats.sessionId, "frame" to stats.videoFrameNumber, "time" to stats.time)
            }

            Logger.info("Transcoding", "Transcode operation logs:\n${session.allLogsAsString}", "sessionId" to session.sessionId)
            if (null != session.returnCode && session.returnCode!!.value == 0) {
                Logger.info("Transcoding", "Video transcode successful", "sessionId" to session.sessionId)
                cont.resume(true) { }
            } else if (null != session.returnCode && session.returnCode!!.value == 255) {
                Logger.info("Transcoding", "Video transcode cancelled", "sessionId" to session.sessionId)
                cont.resume(false) { }
            } else {
                // The reason logged is the session state's name, for example FAILED or COMPLETED,
                // along with any failure stack trace.
                val failStackTrace = session.failStackTrace
                val returnCode = session.state
                Logger.error(
                    "Transcoding",
                    "Video transcode failed",
                    "sessionId" to session.sessionId,
                    "reason" to returnCode.name,
                    "callStack" to failStackTrace
                )
                cont.resume(false) { }
            }
        }

        // Runs under NonCancellable so the join still completes while the caller is being
        // cancelled; coroutines launched in scope finish before execute returns.
        withContext(NonCancellable) {
            job.cancelAndJoin()
        }
        return result
    }

    /**
     * The argument is used as the input after -i. FFprobe runs synchronously, and the session's
     * state, return code and times are set here by hand. The result is the format duration string,
     * or null if FFprobe fails, throws, or gives JSON without format.duration.
     */
    override fun readDuration(command: String): String? {
        // With -v error, only errors are logged; the JSON printed holds the format, streams and
        // chapters.
        val args = listOf(
            "-v", "error", "-hide_banner", "-print_format", "json", "-show_format", "-show_streams", "-show_chapters", "-i", command
        ).toTypedArray()
        val session = MediaInformationSession(args)
        session.state = SessionState.RUNNING
        session.startTime = Date()

        try {
            // The native call returns FFprobe's exit code, while the session collects its output
            // as log entries that are read below.
            val returnCodeValue = FFmpegKitConfig.nativeFFprobeExecute(session.sessionId, session.arguments)
            session.returnCode = ReturnCode(returnCodeValue)
            session.state = SessionState.COMPLETED
            session.endTime = Date()

            // Output is parsed only on exit code 0; otherwise mediaInformation is not set here and
            // the method returns null.
            if (returnCodeValue == 0) {
                val standardOutputBuilder = StringBuilder()
                val logs = session.logs
                for (absoluteLog in logs) {
                    // Only entries at AV_LOG_STDERR form the text parsed into session.mediaInformation.
                    if (absoluteLog.level == Level.AV_LOG_STDERR) {
                        standardOutputBuilder.append(absoluteLog.message)
                    }
                }

                session.mediaInformation = MediaInformationJsonParser.from(standardOutputBuilder.toString())
            }
        } catch (e: Exception) {
            // An exception from the native call or from parsing marks the session FAILED; control
            // then falls through to the log output and the lookup below.
            session.failStackTrace = Exceptions.getStackTraceString(e)
            session.state = SessionState.FAILED
            session.endTime = Date()
            Log.w(
                "ffmpeg-kit",
                String.format("Get media information execute failed: %s.%s", FFmpegKitConfig.argumentsToString(session.arguments), Exceptions.getStackTraceString(e))
            )
        }

        // Logs are written on both the success path and the failure path.
        val logs = session.allLogsAsString
        Logger.info("Transcoding", "Video probe logs:\n$logs", "sessionId" to session.sessionId)

        val mediaInformation = session.mediaInformation
        if (mediaInformation != null) {
            // optJSONObject gives null when "format" is missing or is not an object; for example,
            // {"format":{"duration":"12.345000"}} returns "12.345000".
            val format = mediaInformation.allProperties.optJSONObject("format")
            if (format != null && format.has("duration")) {
                return format.optString("duration")
            }
        }
        return null
    }

    /**
     * True only when the return code is present and 0. Cancellation triggers TranscodeCancelHandler.
     */
    private suspend fun executeCommand(commandBuilder: StringBuilder): Boolean {
        return suspendCancellableCoroutine<Boolean> { cont ->
            cont.invokeOnCancellation(TranscodeCancelHandler)
            // Runs synchronously like execute, but without progress reporting, statistics or log
            // output.
            val session = try {
                FFmpegKit.execute(commandBuilder.toString())
            } catch (e: Throwable) {
                Logger.error("Transcoding", "FFMPEG Execute failed", "Exception" to e)
                null
            }
            if (null != session) {
                // The handler passed to resume runs only if the continuation was already
                // cancelled, and it ignores the cause.
                cont.resume(session.returnCode != null && session.returnCode!!.value == 0, IgnoreErrorHandler)
            } else {
                cont.resume(false, FalseResultHandler)
            }
        }
    }

    /**
     * The files have fixed names inside workingDirectoryPath. A file that already exists is used
     * as is and is not replaced by the bundled resource.
     */
    override suspend fun probe(
        workingDirectoryPath: String
    ): ProbeResult {
        val inputFile = File(workingDirectoryPath, "input_video.mp4")
        val expectedFrameOne = File(workingDirectoryPath, "input_frame01.jpg")
        val expectedFrameTwo = File(workingDirectoryPath, "input_frame02.jpg")

        if (!inputFile.exists()) {
            // If the class loader or the resource is null, nothing is copied; a missing input then
            // makes every encode fail, so the result is Failed.
            PlatformVideoTranscoder::class.java.classLoader
                ?.getResourceAsStream("test_video.mp4")
                ?.use { input ->
                    FileOutputStream(inputFile).use { out ->
                        input.copyTo(out)
                    }
                }
        }

        if (!expectedFrameOne.exists()) {
            PlatformVideoTranscoder::class.java.classLoader
                ?.getResourceAsStream("frame01.jpg")
                ?.use { input ->
                    FileOutputStream(expectedFrameOne).use { out ->
                        input.copyTo(out)
                    }
                }
        }

        if (!expectedFrameTwo.exists()) {
            PlatformVideoTranscoder::class.java.classLoader
                ?.getResourceAsStream("frame02.jpg")
                ?.use { input ->
                    FileOutputStream(expectedFrameTwo).use { out ->
                        input.copyTo(out)
                    }
                }
        }

        val outputFile = File(workingDirectoryPath, "output_video.mp4")
        // %02d is FFmpeg's image-sequence pattern, giving output_frame01.jpg and
        // output_frame02.jpg, the names of actualFrameOne and actualFrameTwo.
        val outputFrames = File(workingDirectoryPath, "output_frame%02d.jpg")
        val actualFrameOne = File(workingDirectoryPath, "output_frame01.jpg")
        val actualFrameTwo = File(workingDirectoryPath, "output_frame02.jpg")

        // The outer label is on the forEach lambda, so return@outer skips to the next pixel
        // format, while return ProbeResult.Success leaves probe at once.
        SUPPORTED_PIXEL_FORMATS.forEach outer@{ pixelFormat ->
            val pixelFormatArgs = if (pixelFormat.isNotEmpty()) " -pix_fmt ${pixelFormat} " else ""
            // The decoding options come before -i and the encoder options after it; -y overwrites
            // the output left by an earlier format.
            val transcodeCommand = StringBuilder().apply {
                append(" $hwAccelArgs ")
                append("-i \"${inputFile.path}\" ")
                append(" -c:v $videoEncoderOptions $pixelFormatArgs -c:a aac")
                append(" -y \"${outputFile.path}\"")
            }
            Logger.debug("FFmpeg test encoding command: $transcodeCommand")
            if (!executeCommand(transcodeCommand)) {
                Logger.error("Transcoding", "Failed to run test encoding")
                return@outer
            }

            val extractCommand = StringBuilder().apply {
                // -vframes 2 writes only the first two frames; -y replaces frames left by an
                // earlier format, so the comparisons see this attempt's output.
                append("-i \"${outputFile.path}\" -vframes 2 -y \"${outputFrames.path}\"")
            }
            Logger.debug("FFmpeg extra frames command: $extractCommand")
            if (!executeCommand(extractCommand)) {
                Logger.error("Transcoding", "Failed to extract frames")
                return@outer
            }

            // Both differences must be at most 2; the second is computed only if the first passes.
            // For example, 1.5 and 2.0 succeed, while 1.5 and 2.1 log an error and move to the
            // next format.
            val diffOne = ListUtils.compareImages(expectedFrameOne.path, actualFrameOne.path)
            if (diffOne <= 2f) {
                val diffTwo = ListUtils.compareImages(expectedFrameTwo.path, actualFrameTwo.path)
                if (diffTwo <= 2f) {
                    // The first format that passes wins, and decoderInstances is always 1.
                    return ProbeResult.Success(
                        additionalOptions = pixelFormatArgs,
                        decoderInstances = 1,
                    )
                } else {
                    Logger.error("Transcoding", "Second frame difference is $diffTwo with additional video encoding options $pixelFormatArgs")
                }
            } else {
                Logger.error("Transcoding", "First frame difference is $diffOne with additional video encoding options $pixelFormatArgs")
            }
        }

        // Reached only when every pixel format fails to encode, fails to extract, or exceeds the
        // difference limit.
        return ProbeResult.Failed
    }
}
