/*
 * Passes the package of the app picked in the share chooser to callback.
 */
package app.share2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

class ShareReceiver(private val callback: (pkg: String?) -> Unit): FilteredReceiver() {
    override val intentFilter = IntentFilter("com.ralviza.share.NATIVE_SHARE_ACTION")
    override fun onReceive(context: Context, intent: Intent) {
        // API 33 and up use the typed getParcelableExtra; older versions need the deprecated
        // untyped call and a cast.
        val chosen: ComponentName? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT) as ComponentName?
        }

        // Null reaches callback when the intent carries no chosen component.
        callback.invoke(chosen?.packageName)
    }
}
