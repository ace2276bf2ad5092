/*
 * Registers ShareReceiver for its own intent filter and sends two broadcasts, one carrying
 * EXTRA_CHOSEN_COMPONENT and one without. The callback must receive the chosen component's package
 * name and then null.
 */
package app.share2

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareReceiverTest {
    @Test
    fun learnsTheTargetChosenInTheShareSheet() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val chosen = mutableListOf<String?>()
        val receiver = ShareReceiver { chosen += it }
        app.registerReceiver(receiver, receiver.intentFilter, Context.RECEIVER_EXPORTED)

        app.sendBroadcast(
            Intent("com.ralviza.share.NATIVE_SHARE_ACTION").putExtra(
                Intent.EXTRA_CHOSEN_COMPONENT,
                ComponentName("com.snapchat.android", "com.snapchat.android.ShareActivity")
            )
        )
        app.sendBroadcast(Intent("com.ralviza.share.NATIVE_SHARE_ACTION"))
        // Robolectric delivers these broadcasts only when the main looper runs, so both reach the
        // receiver here.
        shadowOf(Looper.getMainLooper()).idle()

        // The package is taken from the component; a broadcast without the extra yields null
        // rather than being skipped.
        assertEquals(listOf("com.snapchat.android", null), chosen)
    }
}
