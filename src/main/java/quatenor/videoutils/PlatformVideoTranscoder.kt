package quatenor.videoutils

import android.util.Log
import callbacks.FFmpegKitCallback
import com.arthenica.ffmpegkit.FFmpegKitConfig
import imaging.ListUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.Logger
import java.io.File
import java.io.FileOutputStream
import java.util.Date

/**
 * Transcoder that decodes and encodes through mediacodec, and can probe whether this device's
 * output matches reference frames.
 */
class PlatformVideoTranscoder : VideoTranscoder {

    companion object {
        /**
         * Tried in insertion order (setOf keeps it). The empty entry adds no -pix_fmt flag, so the
         * encoder default is tried first.
         */
        private val SUPPORTED_PIXEL_FORMATS = setOf("", "mediacodec", "yuv420p", "nv12", "yuv420")
    }

    private val hwAccelArgs = "-hwaccel mediacodec -hwaccel_output_format mediacodec"
    /**
     * Spliced after "-c:v ", so it must begin with the encoder name. The trailing spaces keep the
     * next argument separate.
     */
    private val videoEncoderOptions = "h264_mediacodec -b:v 8000k -ndk_codec 1  "

    /**
     * Returns the decoder flags, not a file path. The probe below puts them before -i.
     */
    override fun getInputPath(): String {
        return hwAccelArgs
    }

    override fun getVideoCodec(): String {
        return videoEncoderOptions
    }

    /**
     * Returns true only when session.j is present with a == 0. A null session, a == 255 or any
     * other outcome gives false.
     */
    override suspend fun executeTranscodingOperation(command: String, progressCallback: VideoTranscoder.ProgressCallback?): Boolean {
        val job = Job()
        val scope = CoroutineScope(Dispatchers.Default + job)
        try {
            // Failure here is only logged, and the transcode still runs.
            FFmpegKitConfig.g = io.sentry.transport.c_2(scope, progressCallback)
        } catch (e: Throwable) {
            Logger.error("Transcoding", "Unable to configure FFMPEG Kit", "Exception" to e)
        }

        val result = suspendCancellableCoroutine<Boolean> { cont ->
            cont.invokeOnCancellation { FFmpegKitConfig.nativeFFmpegCancel(0) }
            try {
                FFmpegKitConfig.f = FFmpegKitCallback
            } catch (e: Throwable) {
                Logger.error("Transcoding", "Unable to configure FFMPEG Kit", "Exception" to e)
            }

            // Seconds with millisecond precision, e.g. 12345 ms gives 12.345.
            val startMark = System.currentTimeMillis() / 1000.0
            val session = try {
                cv.g0_2.d(command)
            } catch (e: Throwable) {
                Logger.error("Transcoding", "FFMPEG Execute failed", "Exception" to e)
                null
            }
            val duration = System.currentTimeMillis() / 1000.0 - startMark
            Logger.info("Transcoding", "Operation time", "seconds" to duration)

            if (session == null) {
                Logger.error("Transcoding", "Video transcode failed", "sessionId" to "null", "reason" to "missing session")
                cont.resume(false) { }
                return@suspendCancellableCoroutine
            }

            session.i()
            // Only logged; the statistics read below may then be incomplete.
            if (FFmpegKitConfig.messagesInTransmit(session.a) != 0) {
                Log.i(
                    "ffmpeg-kit",
                    String.format(
                        "getAllStatistics was called to return all statistics but there are still statistics being transmitted for session id %d.",
                        session.a
                    )
                )
            }
            // Read under session.p, the same lock object the session list is guarded by.
            val statistics = synchronized(session.p) {
                session.o
            }
            // A null list logs nothing.
            statistics?.forEach { stats ->
                Logger.info("Transcoding", "Stats", "sessionId" to stats.a, "frame" to stats.b, "time" to stats.f)
            }

            Logger.info("Transcoding", "Transcode operation logs:\n${session.g()}", "sessionId" to session.a)
            if (null != session.j && session.j!!.a == 0) {
                Logger.info("Transcoding", "Video transcode successful", "sessionId" to session.a)
                cont.resume(true) { }
            } else if (null != session.j && session.j!!.a == 255) {
                Logger.info("Transcoding", "Video transcode cancelled", "sessionId" to session.a)
                cont.resume(false) { }
            } else {
                val failStackTrace = session.k
                val returnCode = session.i_3
                Logger.error(
                    "Transcoding",
                    "Video transcode failed",
                    "sessionId" to session.a,
                    "reason" to t5.m_2.a(returnCode),
                    "callStack" to failStackTrace
                )
                cont.resume(false) { }
            }
        }

        // NonCancellable lets the join finish even if the caller is cancelled meanwhile, so the
        // scope handed over above is stopped.
        withContext(NonCancellable) {
            job.cancelAndJoin()
        }
        return result
    }

    /**
     * The argument goes straight to -i. Returns the format duration string as printed, or null on
     * a non-zero return code, an exception, or no duration key.
     */
    override fun readDuration(command: String): String? {
        val args = listOf(
            "-v", "error", "-hide_banner", "-print_format", "json", "-show_format", "-show_streams", "-show_chapters", "-i", command
        ).toTypedArray()
        val session = t5.h_2(args)
        session.i_3 = 2
        session.d = Date()

        try {
            val returnCodeValue = FFmpegKitConfig.nativeFFprobeExecute(session.a, session.f)
            session.j = t5.k_2(returnCodeValue)
            session.i_3 = 4
            session.e = Date()

            if (returnCodeValue == 0) {
                val standardOutputBuilder = StringBuilder()
                val logs = session.f()
                for (absoluteLog in logs) {
                    // Only entries with b == 1 form the text parsed into session.n.
                    if (absoluteLog.b == 1) {
                        standardOutputBuilder.append(absoluteLog.c)
                    }
                }

                session.n = e.d_2.l(standardOutputBuilder.toString())
            }
        } catch (e: Exception) {
            session.k = v5.a_2.a(e)
            session.i_3 = 3
            session.e = Date()
            Log.w(
                "ffmpeg-kit",
                String.format("Get media information execute failed: %s.%s", FFmpegKitConfig.a(session.f), v5.a_2.a(e))
            )
        }

        val logs = session.g()
        Logger.info("Transcoding", "Video probe logs:\n$logs", "sessionId" to session.a)

        val mediaInformation = session.n
        if (mediaInformation != null) {
            val format = mediaInformation.a.optJSONObject("format")
            // The has() check matters because optString would return "" for a missing key.
            if (format != null && format.has("duration")) {
                return format.optString("duration")
            }
        }
        return null
    }

    /**
     * True only when j is present and j.a == 0. Cancellation triggers TranscodeCancelHandler.
     */
    private suspend fun executeCommand(commandBuilder: StringBuilder): Boolean {
        return suspendCancellableCoroutine<Boolean> { cont ->
            cont.invokeOnCancellation(TranscodeCancelHandler)
            val session = try {
                cv.g0_2.d(commandBuilder.toString())
            } catch (e: Throwable) {
                Logger.error("Transcoding", "FFMPEG Execute failed", "Exception" to e)
                null
            }
            if (null != session) {
                cont.resume(session.j != null && session.j!!.a == 0, IgnoreErrorHandler)
            } else {
                cont.resume(false, FalseResultHandler)
            }
        }
    }

    override suspend fun checkDeviceSupportsTranscoding(
        workingDirectoryPath: String
    ): ProbeResult {
        val inputFile = File(workingDirectoryPath, "input_video.mp4")
        val expectedFrameOne = File(workingDirectoryPath, "input_frame01.jpg")
        val expectedFrameTwo = File(workingDirectoryPath, "input_frame02.jpg")

        // Resources are copied only when the file is absent, so existing files are reused as they
        // are. A missing resource writes nothing.
        if (!inputFile.exists()) {
            PlatformVideoTranscoder::class.java.classLoader
                ?.getResourceAsStream("test_video.mp4")
                ?.let { input ->
                    val out = FileOutputStream(inputFile)
                    input.copyTo(out)
                }
        }

        if (!expectedFrameOne.exists()) {
            PlatformVideoTranscoder::class.java.classLoader
                ?.getResourceAsStream("frame01.jpg")
                ?.let { input ->
                    val out = FileOutputStream(expectedFrameOne)
                    input.copyTo(out)
                }
        }

        if (!expectedFrameTwo.exists()) {
            PlatformVideoTranscoder::class.java.classLoader
                ?.getResourceAsStream("frame02.jpg")
                ?.let { input ->
                    val out = FileOutputStream(expectedFrameTwo)
                    input.copyTo(out)
                }
        }

        val outputFile = File(workingDirectoryPath, "output_video.mp4")
        // FFmpeg numbers images from 1, giving output_frame01.jpg and output_frame02.jpg, the two
        // files checked below.
        val outputFrames = File(workingDirectoryPath, "output_frame%02d.jpg")
        val actualFrameOne = File(workingDirectoryPath, "output_frame01.jpg")
        val actualFrameTwo = File(workingDirectoryPath, "output_frame02.jpg")

        // The first format whose two frames both match wins. return@outer acts as continue, moving
        // to the next format.
        SUPPORTED_PIXEL_FORMATS.forEach outer@{ pixelFormat ->
            val pixelFormatArgs = if (pixelFormat.isNotEmpty()) " -pix_fmt ${pixelFormat} " else ""
            val transcodeCommand = StringBuilder().apply {
                append(" $hwAccelArgs ")
                append("-i \"${inputFile.path}\" ")
                append(" -c:v $videoEncoderOptions $pixelFormatArgs -c:a aac")
                // -y overwrites the previous attempt's output.
                append(" -y \"${outputFile.path}\"")
            }
            Logger.debug("FFmpeg test encoding command: $transcodeCommand")
            if (!executeCommand(transcodeCommand)) {
                Logger.error("Transcoding", "Failed to run test encoding")
                return@outer
            }

            val extractCommand = StringBuilder().apply {
                // Only the first two frames are written.
                append("-i \"${outputFile.path}\" -vframes 2 -y \"${outputFrames.path}\"")
            }
            Logger.debug("FFmpeg extra frames command: $extractCommand")
            if (!executeCommand(extractCommand)) {
                Logger.error("Transcoding", "Failed to extract frames")
                return@outer
            }

            val diffOne = ListUtils.compareImages(expectedFrameOne.path, actualFrameOne.path)
            // Both frames must be within 2. The second is compared only if the first passes.
            if (diffOne <= 2f) {
                val diffTwo = ListUtils.compareImages(expectedFrameTwo.path, actualFrameTwo.path)
                if (diffTwo <= 2f) {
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

        // Reached when every format fails to encode, extract or match.
        return ProbeResult.Failed
    }
}
