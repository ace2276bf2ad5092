package app.session

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat

/**
 * Opens [url] in the browser, as ComposeHelpers.openUrlInBrowser does.
 */
fun Context.openUrlInBrowser(url: String) =
    ContextCompat.startActivity(this, Intent(Intent.ACTION_VIEW, Uri.parse(url)), null)
