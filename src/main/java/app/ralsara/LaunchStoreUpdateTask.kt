/*
 * Starts the store portal's package-update activity for the fixed app package.
 */
package app.ralsara

import android.content.Context
import android.content.Intent

class LaunchStoreUpdateTask(private val context: Context) : () -> Unit {
    override fun invoke() {
        context.startActivity(
            Intent("com.evrivel.portal.intent.action.UPDATE_PACKAGE").apply {
                setPackage("com.evrivel.portal")
                putExtra("com.evrivel.portal.intent.extra.EXTRA_PACKAGE_NAME", "com.ralviza.fenrotix")
                // Needed to start an activity from a context that may not be an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    }
}
