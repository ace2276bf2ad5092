/*
 * Opens a URL by parsing the string as a Uri and starting an ACTION_VIEW activity from the given
 * Context.
 */
package app.settings.compose

import android.content.Context
import android.content.Intent
import android.net.Uri

internal class OpenUrlAction(private val context: Context) : (String) -> Unit {
    override fun invoke(url: String) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        )
    }
}
