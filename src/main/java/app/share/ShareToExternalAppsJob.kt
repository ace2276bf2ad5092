/*
 * Runs one share of a clip to an outside app and reports it as share states. The job is a suspend
 * function over a FlowCollector, so it fits the flow builder's block. Invoking it emits
 * StartedState, then picks a target package and intent action from the ShareOption. It then sends
 * the clip to that app with read access to its URI and emits FinishedState. If the target app
 * cannot be started, it opens the app's store page instead.
 */
package app.share

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import app.clip.ShareOption
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class ShareToExternalAppsJob(
    private val kind: ShareOption,
    private val manager: ShareManager
) : suspend (FlowCollector<ShareManager.ShareState>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<ShareManager.ShareState>) {
        collector.emit(ShareManager.ShareState.StartedState)
        // This is null for Download, which skips the whole launch block, so that option only emits
        // Started and then Finished.
        val packageName = when (kind) {
            is ShareOption.Download -> null
            is ShareOption.Instagram -> "com.instagram.android"
            is ShareOption.InstagramStories -> "com.instagram.android"
            is ShareOption.TikTok -> "com.zhiliaoapp.musically"
            is ShareOption.Snapchat -> "com.snapchat.android"
        }

        val action = when (kind) {
            is ShareOption.Download -> Intent.ACTION_SEND
            is ShareOption.Instagram -> "com.instagram.share.ADD_TO_FEED"
            is ShareOption.InstagramStories -> "com.instagram.share.ADD_TO_STORY"
            is ShareOption.TikTok -> Intent.ACTION_SEND
            is ShareOption.Snapchat -> Intent.ACTION_SEND
        }

        if (packageName != null) {
            val intent1 = Intent(action)

            val clipFilePath = when (kind) {
                is ShareOption.Download -> kind.clipFilePath
                is ShareOption.Instagram -> kind.clipFilePath
                is ShareOption.InstagramStories -> kind.clipFilePath
                is ShareOption.TikTok -> kind.clipFilePath
                is ShareOption.Snapchat -> kind.clipFilePath
            }

            val uri = ShareLauncher.uriFor(
                manager.context,
                File(clipFilePath)
            )

            // The URI is set both as the stream extra and as the intent data, and the read flag
            // grants the receiving app access to it.
            intent1.putExtra(Intent.EXTRA_STREAM, uri)
            intent1.setDataAndType(uri, "video/*")
            intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Limiting the intent to one package makes startActivity throw
            // ActivityNotFoundException when that app is not installed, which drives the fallback
            // below.
            intent1.setPackage(packageName)

            // When the target app is missing, open its store page instead
            try {
                ContextCompat.startActivity(manager.context, intent1, null)
            } catch (e: ActivityNotFoundException) {
                try {
                    ContextCompat.startActivity(
                        manager.context,
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$packageName")
                        ),
                        null
                    )
                } catch (e: ActivityNotFoundException) {
                    // This is the last fallback, a web store link. If it also fails, the exception
                    // leaves invoke and FinishedState is not emitted.
                    ContextCompat.startActivity(
                        manager.context,
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        ),
                        null
                    )
                }
            }
        }

        collector.emit(ShareManager.ShareState.FinishedState)
    }
}
