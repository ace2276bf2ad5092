/*
 * Runs one share action held by a wrapper and turns it into a flow of share outcomes, each then
 * passed to ShareActionWrapper.notifyOutcome. Download options go to the launcher directly. The
 * four listed social-app options run as an external-app job whose results are mapped through
 * ShareLauncher.outcomeOf, and any other option yields a single error outcome. A system
 * share-sheet action builds a send intent for the clip's content URI, opens it in a chooser with a
 * broadcast callback, and then emits start and success outcomes. The private helpers keep the
 * intent's clip data and read-grant flag in step with its stream extras.
 */
package app.share

import android.app.Activity
import android.app.PendingIntent
import android.content.ClipData
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import app.clip.ShareOption
import app.clip.ShareOption.Download
import app.clip.ShareOption.Instagram
import app.clip.ShareOption.InstagramStories
import app.clip.ShareOption.Snapchat
import app.clip.ShareOption.TikTok
import app.clip.SystemShareSheetAction
import java.io.File
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull
import app.share.ShareLauncher.ShareOutcome
import unnamed.ShareFileUri

/**
 * Execute an single instance of [ShareOption] or [SystemShareSheetAction]
 *
 * @property wrapper [ShareActionWrapper] wrapper class that houses instances for both [ShareOption]
 * and [SystemShareSheetAction] with labels
 * @property launcher [ShareLauncher] - shares the clip with different apps
 * */
/* ktlint-disable property-naming */
internal class ShareActionRunner(
  private val wrapper: ShareActionWrapper,
  private val launcher: ShareLauncher,
) {
  /**
   * Execute an instance of [ShareOption] or [SystemShareSheetAction]
   */
  suspend fun run() {
    // Each branch only yields a flow of outcomes, which is collected at the end of run; the
    // share-sheet branch starts the chooser before it returns its flow.
    val outcomeFlow = when (val action = wrapper.shareAction) {
      is ShareOption ->
        when (action) {
          is Download -> {
            val clipFile = action.clipFilePath
            launcher.shareClip(clipFile)
          }
          is InstagramStories,
          is Instagram,
          is Snapchat,
          is TikTok,
          -> flow(ShareToExternalAppsJob(action, launcher.manager)).mapNotNull(ShareLauncher::outcomeOf)
          else -> flowOf(
            ShareOutcome.ShareErrorOutcome(
              UnsupportedOperationException(
                "Share action ${action.label()} not supported yet",
              ),
            ),
          )
        }
      is SystemShareSheetAction -> {
        val title = action.label
        val file = File(action.clipFilePath)
        val c: Context = launcher.context

        val shareIntent = Intent().apply { this.action = Intent.ACTION_SEND }.apply set@{
          putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", c.packageName)
          putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", c.packageName)

          addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

          // traverse down through context wrappers till we get an activity
          var activity: Activity? = null
          // The loop unwraps context wrappers until it finds an Activity; if the chain has none,
          // activity stays null and the calling-activity extras are left out.
          var current: Context? = c
          while (current is ContextWrapper) {
            if (current is Activity) {
              activity = current
              break
            }
            current = current.baseContext
          }
          activity?.let {
            val componentName = it.componentName
            putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
            putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
          }

          type = "video/mp4"
          putExtra(Intent.EXTRA_TEXT, "Clipped Gameplay")
          val uri = ShareFileUri.get(launcher.context, file)
          // The list holds one URI, so the single-stream path runs: EXTRA_STREAM is set to uris[0]
          // and one clip-data item is built.
          val uris = arrayListOf(uri)
          if (uris.size <= 1) {
            this.action = Intent.ACTION_SEND
            if (uris.isNotEmpty()) {
              putExtra(Intent.EXTRA_STREAM, uris[0])
              migrateExtraStreamToClipData(this, uris)
            } else {
              removeExtra(Intent.EXTRA_STREAM)
              removeClipData(this)
            }
          } else {
            this.action = Intent.ACTION_SEND_MULTIPLE
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            migrateExtraStreamToClipData(this, uris)
          }
        }

        val extraIntent = Intent("com.ralviza.share.NATIVE_SHARE_ACTION")
          .setPackage(launcher.context.packageName)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across shares and
        // updates its extras; FLAG_MUTABLE lets the system add the chosen target to the broadcast.
        val extraIntentPendingIntent = PendingIntent.getBroadcast(
          launcher.context,
          0,
          extraIntent,
          PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
        )

        val chooser = Intent.createChooser(
          shareIntent,
          title,
          extraIntentPendingIntent.intentSender,
        )
        launcher.context.startActivity(chooser)

        // Success is emitted as soon as the chooser starts, not when a target app finishes, so the
        // wrapper reports success even if the sheet is dismissed.
        val currentFlow = arrayOf(ShareOutcome.ShareStartOutcome, ShareOutcome.ShareSuccessOutcome)
        flowOf(*currentFlow)
      }
      else -> error("Unknown ActionType for onActionClicked")
    }
    // Collect results of execution, and let the wrapper handle callbacks
    outcomeFlow.collect { outcome ->
      ShareActionWrapper.notifyOutcome(wrapper, outcome)
    }
  }
}

/**
 * Copies the streams into the intent's clip data and grants read access to them, so that the
 * receiving app can open the URIs.
 */
private fun migrateExtraStreamToClipData(intent: Intent, streams: ArrayList<android.net.Uri>) {
  val text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT)
  // The first item carries EXTRA_TEXT and the first URI, and the intent's MIME type is the clip
  // description; each later URI becomes a URI-only item, so three streams give three items.
  val clipData = ClipData(null, arrayOf(intent.type), ClipData.Item(text, null, null, streams[0]))
  for (i in 1 until streams.size) clipData.addItem(ClipData.Item(null, null, null, streams[i]))
  intent.clipData = clipData
  // The read grant covers every URI in the clip data, so the receiving app can open the content
  // URIs.
  intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
}

private fun removeClipData(intent: Intent) {
  intent.clipData = null
  // Only the read-grant bit is cleared; other flags, such as FLAG_ACTIVITY_NEW_DOCUMENT, stay set.
  intent.flags = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
}
