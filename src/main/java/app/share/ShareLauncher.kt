package app.share

import android.content.Context
import android.net.Uri
import file.external.ExternalFileManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import unnamed.ShareFileUri
import java.io.File

/**
 * Shares a clip's file with other apps and saves it to the device, reporting each step as a
 * [ShareOutcome]. The save and the app launches run through [ShareManager].
 */
class ShareLauncher(
  val context: Context,
  externalFileManager: ExternalFileManager,
) {
  val manager = ShareManager(context, externalFileManager)

  /**
   * Saves the clip at the given path to the device.
   */
  fun shareClip(clipFilePath: String): Flow<ShareOutcome> =
    manager.saveExternally(clipFilePath).mapNotNull(::outcomeOf)

  sealed class ShareOutcome {
    object ShareStartOutcome : ShareOutcome()
    object ShareSuccessOutcome : ShareOutcome()
    data class ShareFailureOutcome(val throwable: Throwable?) : ShareOutcome()
    data class ShareErrorOutcome(val throwable: Throwable?) : ShareOutcome()
  }

  companion object {
    /**
     * The outcome a share state reports; idle and progress states report none.
     */
    fun outcomeOf(state: ShareManager.ShareState): ShareOutcome? = when (state) {
      ShareManager.ShareState.StartedState -> ShareOutcome.ShareStartOutcome
      ShareManager.ShareState.FinishedState -> ShareOutcome.ShareSuccessOutcome
      is ShareManager.ShareState.ShareSaveError -> ShareOutcome.ShareFailureOutcome(state.throwable)
      is ShareManager.ShareState.ShareError -> ShareOutcome.ShareErrorOutcome(state.throwable)
      else -> null
    }

    /**
     * A content URI that other apps may read, served by the app's FileProvider.
     */
    fun uriFor(context: Context, file: File): Uri = ShareFileUri.get(context, file)

    /**
     * A URI to write the file at the given path through the content resolver.
     */
    fun fileUri(context: Context, file: File): Uri = Uri.fromFile(file)
  }
}
