/*
 * Broadcast receiver base that carries its own filter and a registration flag.
 */
package app.share2

import android.content.BroadcastReceiver
import android.content.IntentFilter

abstract class FilteredReceiver: BroadcastReceiver() {
    var registered = false
    abstract val intentFilter: IntentFilter
}
