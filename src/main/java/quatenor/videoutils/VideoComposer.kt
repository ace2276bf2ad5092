package quatenor.videoutils

import app.common.errorWithCause
import app.common.info
import java.util.concurrent.CancellationException
import kotlin.math.PI

/**
 * A utility function that combines the functionality and types provided by this file, in order to
 * compose (trim, add stickers, add a bumper, etc.) a video from the given inputs.
 *
 * @see VideoTranscoder.execute
 */
suspend fun VideoTranscoder.composeVideo(
    clipInputPath: String,
    startTime: String,
    endTime: String,
    outputWidth: Int,
    outputHeight: Int,
    stickers: List<StickerAsset>,
    outputFilePath: String,
    bumperPath: String?,
    additionalDecodingParams: String?,
    additionalEncodingParams: String?,
    onProgress: suspend (progAsPercent: Float) -> Unit
): TranscodeResult {

    val clipSpec = ClipSpec(startTime, endTime, clipInputPath, stickers)
    val outputFileType = OutputFileType.Video

    val cmd = buildString {

        // Counts inputs in command order: clip is 0, bumper 1, stickers after, so sticker indexes
        // derive from it.
        var inputNum = 0

        // File input.
        append(" ${inputPath} ")

        // Additional decoding parameters, before the -i of the clip they decode.
        if (!additionalDecodingParams.isNullOrEmpty()) {
            append("$additionalDecodingParams ")
        }
        append(clipSpec.inputPath.quote())
        inputNum++

        val hasBumper =
            !bumperPath.isNullOrEmpty() && outputFileType == OutputFileType.Video
        // Bumper input.
        if (hasBumper) {
            // Must stay the second input, since the bumper filter reads it as [1:v].
            append(bumperPath.quote())
            inputNum++
        }

        // Stickers inputs.
        val hasStickers = clipSpec.stickers.isNotEmpty()
        if (hasStickers) {
            for (sticker in clipSpec.stickers) {
                append(sticker.imageUrl.quote())
                inputNum++
            }
        }

        // We need these filter complex refs separate from the labels,
        //   so that times will be corrected to the given clip start and end times.
        val clipVideoLabel =
            "[0:v] " +
                    "trim=start=${clipSpec.startTime}:end=${clipSpec.endTime}, " +
                    "setpts=PTS-STARTPTS [clip_video]; "
        val clipAudioLabel =
            "[0:a] " +
                    "atrim=start=${clipSpec.startTime}:end=${clipSpec.endTime}, " +
                    "asetpts=PTS-STARTPTS [clip_audio]"

        append("-filter_complex \"")

        append(
            when (outputFileType) {
                OutputFileType.Video -> clipVideoLabel + clipAudioLabel
                else ->
                    clipVideoLabel // Only need video in preview mode
            }
        )
        // Only separate when another chain follows; otherwise the graph ends at [clip_audio].
        if (outputFileType == OutputFileType.Video && (hasStickers || hasBumper)) {
            append("; ")
        }

        // Backwards-looking reference, since we want to only include our sticker before moving to
        // the next filter that creates the thumbnail.
        var outputIdentifier = "[clip_video]"

        // Add watermark sticker, if provided.
        if (hasStickers) {
            val stickerPreprocessingFilterChain = StringBuilder()
            val stickerOverlayFilterChain = StringBuilder()
            for ((i, sticker) in clipSpec.stickers.withIndex()) {
                // Stickers are the last inputs. With a bumper and two stickers, inputNum is 4,
                // giving indexes 2 and 3.
                val ffmpegInputIndex = inputNum - clipSpec.stickers.size + i

                var inputIdentifier = "[stickerScaled$i]"
                val rotatedIdentifier = "[stickerRotated$i]"

                stickerPreprocessingFilterChain.apply {
                    append("[$ffmpegInputIndex:v]")
                    append(" scale=${sticker.size.width}:${sticker.size.height} ")
                    append("$inputIdentifier; ")

                    // Converts degrees to radians, e.g. 90 becomes about 1.5708; zero skips the
                    // rotate filter.
                    val rotationDegrees = sticker.rotationDegrees * PI / 180

                    if (rotationDegrees != 0.0) {
                        // Apply rotation to the scaled sticker
                        append("${inputIdentifier} rotate=${rotationDegrees}:")
                        // rotw/roth size the output to the rotated bounding box so corners are not
                        // cut; black@0 fills the new area transparently.
                        append("ow=rotw(${rotationDegrees}):")
                        append("oh=roth(${rotationDegrees}):")
                        append("c=black@0 $rotatedIdentifier; ")
                        inputIdentifier = rotatedIdentifier
                    }
                }

                stickerOverlayFilterChain.apply {
                    // Named after the input index so each sticker's overlay result has a unique
                    // label.
                    val intermediateStep: String = "[int${ffmpegInputIndex}]"
                    // overlay's w and h are the sticker's size, so position is its center: x=100,
                    // w=40 puts the left edge at 80.
                    val centerX = "${sticker.position.x}-(w/2.0)"
                    val centerY = "${sticker.position.y}-(h/2.0)"
                    append("$outputIdentifier$inputIdentifier")
                    append(" overlay=$centerX:$centerY ")
                    // The last sticker ends the graph unless the bumper chain follows.
                    append("$intermediateStep${if (i == clipSpec.stickers.size - 1 && !hasBumper) "" else "; "}")
                    // Each next overlay draws onto this result, so stickers stack in list order.
                    outputIdentifier = intermediateStep
                }
            }
            append("$stickerPreprocessingFilterChain$stickerOverlayFilterChain")
        }

        var bumperAudioInputIdentifier = "[clip_audio]"
        if (hasBumper) {
            val bumperFilterChain = buildString {
                append("$outputIdentifier")
                // Gives the clip the same display aspect ratio as the bumper before they are
                // joined.
                append(" setdar=$outputWidth/$outputHeight ")
                append("[clipVideo]; ")

                // 1. Scale down if needed while maintaining aspect ratio
                // 2. Add padding with color #131313 to match target dimensions
                // 3. Set the pad aspect ratio
                append("[1:v] ")
                // Negative pad offsets center the image. A 1920x1080 bumper in 1080x1920 output
                // scales to about 1080x608, padded above and below.
                append(
                    "scale=$outputWidth:$outputHeight:force_original_aspect_ratio=decrease," +
                            "pad=$outputWidth:$outputHeight:-1:-1:color=#131313" +
                            "[bumper]; [bumper] setdar=$outputWidth/$outputHeight"
                )
                outputIdentifier = "[output_video]"
                bumperAudioInputIdentifier = "[output_audio]"
                // The clip plays first, then the bumper.
                append("[bumper1]; [clipVideo]")
                append("[clip_audio]")
                append("[bumper1] concat=n=2:v=1:a=1 ")
                append(outputIdentifier)
                append(bumperAudioInputIdentifier)
            }
            append(bumperFilterChain)
        }

        // If creating a thumbnail, append that input to output to the concat.
        //   We'll only take the first frame of each, so no need to trim or worry about times.
        if (outputFileType == OutputFileType.Audio) {
            val input =
                if (inputNum > 1) "[int${inputNum - 1}]" else "[clip_video]"
            val output = "[int${inputNum}]"
            val outputPrefix = if (clipSpec.stickers.isNotEmpty()) "; " else ""
            append("$outputPrefix$input select=eq(n\\,0) $output")
            outputIdentifier = output
        }

        // Important: close off the filter complex
        append("\"")

        // Map the final video output.
        append(" -vsync 2 -map $outputIdentifier")

        if (outputFileType == OutputFileType.Video) {
            // With a bumper this is the concatenated audio; otherwise the trimmed clip audio.
            append(" -map $bumperAudioInputIdentifier")
        }

        if (outputFileType == OutputFileType.Video) {
            append(" -c:v ${videoCodec} ")

            // Additional encoding parameters.
            if (!additionalEncodingParams.isNullOrEmpty()) {
                append("$additionalEncodingParams ")
            }
        } else {
            append(" -update 1")
        }

        if (outputFileType == OutputFileType.Video) {
            // Relies on the preceding codec or encoding text ending with a space.
            append("-c:a aac")
        }

        append(" ")
        // -y overwrites an existing output file without prompting.
        append("-y \"${outputFilePath}\"")
    }

    info("Transcoding", "FFmpeg command: ${cmd}")

    return try {
        onProgress(0f)

        // A null duration counts as zero; text that is not a number throws and yields Failure.
        val bumperDuration = bumperPath?.let {
            readDuration(it)
        }?.toDouble()

        // Clip 5 to 15 with a 3-second bumper gives 13 seconds.
        val durationOfOutput =
            ((bumperDuration ?: 0.0) +
                    (clipSpec.endTime.toDouble() - clipSpec.startTime.toDouble())).toFloat()

        val didSucceed = execute(cmd) {
            // Yields a fraction, not a percent: 6500 ms of 13 seconds gives 0.5. A zero duration
            // gives Infinity or NaN, not an exception.
            onProgress((it / 1000.0 / (durationOfOutput)).toFloat())
        }

        if (didSucceed) TranscodeResult.Success else TranscodeResult.Failure
    } catch (e: Exception) {
        // Coroutine cancellation arrives as this type and is reported as Cancelled without error
        // logging.
        if (e is CancellationException) {
            TranscodeResult.Cancelled
        } else {
            errorWithCause("Transcoding", "Failed to transcode video.", e)
            TranscodeResult.Failure
        }
    }
}
