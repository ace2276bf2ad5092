package app.share

import login.callback.AuthCallback
import login.callback.AuthCallback.AuthOutcome
import lorledex.SaveResultHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.share.ShareLauncher.ShareOutcome

class ClipSharerImpl(
  private val scope: CoroutineScope,
  private val launcher: ShareLauncher,
) : AuthCallback {

  /**
   * Hand the clip at the given path to the launcher and report success or failure
   *
   * @param clipFilePath [String] path of file to be shared
   * @param onFinishedLog [SaveResultHandler] callback
   * @return Unit
   * */
  override fun onResult(clipFilePath: String, onFinishedLog: SaveResultHandler) {
    scope.launch {
      launcher.shareClip(clipFilePath).collect { shareOutcome ->
        when (shareOutcome) {
          ShareOutcome.ShareSuccessOutcome ->
            onFinishedLog(AuthOutcome.Success)
          is ShareOutcome.ShareFailureOutcome ->
            onFinishedLog(AuthOutcome.Failure)
          else -> Unit
        }
      }
    }
  }
}
