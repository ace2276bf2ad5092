/*
 * Builds a success result for a finished transcode. It copies the clip's id and game name, takes
 * the file path and size from the caller, and measures elapsed milliseconds from startMillis at
 * the time of the call. A missing clip type becomes ClipType.Simple after ClipType.applyDefaults
 * runs.
 */
package unnamed

import app.transcode2.PreparedClipModel
import app.transcode2.TranscodeClipModel
import app.transcode2.TranscodeResult
import app.clip.sync.ClipType
import app.clip.sync.applyDefaults

class TranscodeResultFactory(
        private val clip: TranscodeClipModel,
        private val startMillis: Long
) : (String, Double) -> TranscodeResult {
    override fun invoke(filePath: String, sizeMb: Double) =
            TranscodeResult.Success(PreparedClipModel(
                    clipId = clip.clipId,
                    clipType = clip.clipType ?: run {
                        ClipType.applyDefaults()
                        ClipType.Simple
                    },
                    gameName = clip.gameName,
                    filePath = filePath,
                    size = sizeMb,
                    elapsedTimeMilliseconds = System.currentTimeMillis() - startMillis
            ))
}
