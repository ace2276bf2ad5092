/*
 * Builds a clip sharer whose coroutines run in viewModelScope, so unfinished shares are cancelled
 * when the view model is cleared.
 */
package app.share

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import file.external.ExternalFileManager

/* ktlint-disable property-naming */
internal class ShareViewModel(application: Application) : AndroidViewModel(application) {
  /**
   * The application context lives as long as the process, so holding it here keeps no activity
   * alive.
   */
  @SuppressLint("StaticFieldLeak")
  val applicationContext: Context = application.applicationContext

  fun buildClipSharer(): ClipSharerImpl {
    val launcher = ShareLauncher(
      applicationContext,
      ExternalFileManager(applicationContext),
    )
    return ClipSharerImpl(viewModelScope, launcher)
  }
}
