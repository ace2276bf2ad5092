/*
 * Maps a Result of TranscodeResult to callbacks or a progress item. A failure dismisses, success
 * passes the prepared clip to onResult, and pending returns a progress player item whose retry
 * action dismisses.
 */
package lorledex

import app.localization.LocalizedStrings2
import app.sync.Result
import app.transcode2.PreparedClipModel
import app.transcode2.TranscodeResult

class SaveClipToShareFlow(
    private val onDismiss: () -> Unit,
    private val onResult: (PreparedClipModel) -> Unit,
) {
    suspend operator fun invoke(scope: LocalizedStrings2, state: Result<*, TranscodeResult>): Any? {
        return when (state) {
            is Result.Failure -> {
                onDismiss()
                null
            }
            is Result.Success -> {
                // An Idle transcode result is treated as an ending, like Failure, and dismisses.
                // Every Success branch returns null.
                when (val clip = state.result) {
                    is TranscodeResult.Success -> onResult(clip.preparedClip)
                    is TranscodeResult.Failure -> onDismiss()
                    is TranscodeResult.Idle -> onDismiss()
                }
                null
            }

            is Result.Pending -> scope.createPlayerItem(progress = state.progress, onRetry = onDismiss)
        }
    }
}
