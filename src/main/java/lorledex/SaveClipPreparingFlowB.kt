package lorledex

import app.localization.LocalizedStrings2
import app.transcode2.ClipResult
import app.clip.PreparingOverlay
import app.sync.Result

/**
 * Shows a progress overlay while the clip is being prepared for saving to the device.
 *
 * Returns null once preparation has finished or failed.
 */
class SaveClipPreparingFlowB(
    private val onDone: () -> Unit,
    private val onSave: suspend (id: String, path: String) -> Unit,
) {
    suspend operator fun invoke(
        localized: LocalizedStrings2,
        result: Result<*, ClipResult>,
    ): PreparingOverlay? = when (result) {
        is Result.Pending -> createPreparingOverlay(
            localized = localized,
            progress = result.progress,
            close = onDone,
        )
        is Result.Success -> {
            // Only Success and Failure are acted on. Any other ClipResult does nothing, even Idle,
            // which the TranscodeResult variant closes on, yet the overlay is still removed.
            when (val res = result.result) {
                is ClipResult.Success -> onSave(res.preparedClip.clipId, res.preparedClip.filePath)
                is ClipResult.Failure -> onDone()
                else -> {}
            }
            null
        }
        is Result.Failure -> {
            // A failed Result calls onDone without attempting a save.
            onDone()
            null
        }
    }
}
