/*
 * Turns audio broadcasts into a disconnect callback. Becoming-noisy events call it, and headset
 * plug events with state 1 are only logged.
 */
package player.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import logging.ErrorReporter

class HeadphoneDisconnectReceiver(
    private val onHeadphonesDisconnected: () -> Unit,
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when(intent.action) {
            AudioManager.ACTION_AUDIO_BECOMING_NOISY -> {
                onHeadphonesDisconnected()
            }
            Intent.ACTION_HEADSET_PLUG -> {
                // A missing "state" extra reads as 0 and is not logged; unplug events take no
                // action here either.
                val state = intent.getIntExtra("state", 0)
                if (state == 1) {
                    ErrorReporter.debug("AudioManagerActionReceiver", "headset connected")
                }
            }
        }
    }
}
