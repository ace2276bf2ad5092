/*
 * Checks that the player manager of a PlayerViewModel calls its disconnect callback once for an
 * audio-becoming-noisy broadcast and stops reacting after release. Broadcasts are delivered
 * through Robolectric's main looper, so the looper is idled before each count is read.
 */
package app.player

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PlayerViewModelTest {
    @Test
    fun playerManagerReportsUnpluggedHeadphonesUntilReleased() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        var disconnected = 0
        // The constructor lambda counts disconnects; only playerManager is kept from the view
        // model.
        val manager = PlayerViewModel { disconnected++ }.playerManager
        // initPlayer has to run before any broadcast, since the count is only expected to rise
        // after it; the non-null playbackController confirms it ran.
        manager.initPlayer(context, CoroutineScope(Dispatchers.Main))
        assertNotNull(manager.playbackController)

        // A headset being plugged in is only logged.
        context.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1))
        context.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        ShadowLooper.idleMainLooper()
        assertEquals(1, disconnected)

        manager.release(context)
        assertNull(manager.player)
        // The same broadcast after release must leave the count at 1.
        context.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        ShadowLooper.idleMainLooper()
        assertEquals(1, disconnected)
    }
}
