package lorledex

import app.localization.LocalizedStrings2
import app.transcode2.TranscodeResult
import app.clip.PreparingOverlay
import app.sync.Result

/**
 * Shows a progress overlay while the clip is being prepared for saving to the device.
 *
 * Returns null once preparation has finished or failed.
 */
class SaveClipPreparingFlow(
    private val onDone: () -> Unit,
    private val onSave: suspend (id: String, path: String) -> Unit,
) {
    /**
     * Only Pending keeps the overlay, and closing it calls onDone. Every other result returns null
     * and removes it.
     */
    suspend operator fun invoke(
        localized: LocalizedStrings2,
        result: Result<*, TranscodeResult>,
    ): PreparingOverlay? = when (result) {
        is Result.Pending -> createPreparingOverlay(
            localized = localized,
            progress = result.progress,
            close = onDone,
        )
        is Result.Success -> {
            // TranscodeResult values other than Success, Failure and Idle neither save nor call
            // onDone, yet the overlay still goes away.
            when (val res = result.result) {
                is TranscodeResult.Success -> onSave(res.preparedClip.clipId, res.preparedClip.filePath)
                is TranscodeResult.Failure, is TranscodeResult.Idle -> onDone()
                else -> {}
            }
            null
        }
        is Result.Failure -> {
            // A failed Result closes the same way as a failed transcode.
            onDone()
            null
        }
    }
}
