/*
 * Starts an external save of a clip file and exposes its progress as share states. The ShareState
 * hierarchy defined here is what SaveFlow and ShareToExternalAppsJob emit.
 */
package app.share

import android.content.Context
import file.external.ExternalFileManager
import file.external.SaveErrorHandler
import file.external.SaveFileToStorage
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import java.io.File

class ShareManager(
    val context: Context,
    val clipSource: ExternalFileManager
) {

    /**
     * Returns a cold flow, so the save only starts when the result is collected. Errors thrown
     * upstream go to SaveErrorHandler, and anything it emits passes through the same mapping. The
     * MIME type is fixed to video/mp4 whatever the file's extension.
     */
    fun saveExternally(
        clipFilePath: String
    ) = SaveFlow(
            flow(
                SaveFileToStorage(
                    externalFileManager = clipSource,
                    file = File(clipFilePath),
                    mimeType = "video/mp4"
                )
            ).catch(SaveErrorHandler())
    )

    sealed class ShareState {
        object IdleState : ShareState()
        object StartedState : ShareState()
        data class ShareError(val throwable: Throwable?) : ShareState()
        data class ShareSaveProgress(val progress: Int) : ShareState()
        data class ShareSaveError(val throwable: Throwable?) : ShareState()
        object FinishedState : ShareState()
    }
}
