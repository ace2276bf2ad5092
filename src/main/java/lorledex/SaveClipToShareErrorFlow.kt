/*
 * Turns a Result of ClipResult into callbacks or a progress item. Failures dismiss, success hands
 * the prepared clip to onResult, and a pending result yields a player item built by scope.
 */
package lorledex

import app.localization.LocalizedStrings2
import app.sync.Result
import app.transcode2.ClipResult
import app.transcode2.PreparedClipModel

class SaveClipToShareErrorFlow(
    private val onDismiss: () -> Unit,
    private val onResult: (PreparedClipModel) -> Unit,
) {
    suspend operator fun invoke(scope: LocalizedStrings2, state: Result<*, ClipResult>): Any? {
        return when (state) {
            is Result.Failure -> {
                onDismiss()
                null
            }
            is Result.Success -> {
                when (val clip = state.result) {
                    is ClipResult.Success -> onResult(clip.preparedClip)
                    is ClipResult.Failure -> onDismiss()
                }
                // Both success branches return null, so only Pending gives a non-null value.
                null
            }

            is Result.Pending -> scope.createPlayerItem(progress = state.progress, onRetry = onDismiss)
        }
    }
}
