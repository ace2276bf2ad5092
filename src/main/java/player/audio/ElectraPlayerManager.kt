/*
 * Builds an Electra player, its view and a playback controller, and registers a receiver for
 * headphone broadcasts, keeping each one in a nullable field until release tears them down. Call
 * initPlayer before release. The controller's listener forwards state and position events into the
 * onStateChanged and onVolumeChanged callbacks. The receiver forwards disconnects to the
 * constructor callback.
 */
package player.audio

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import com.evrivel.electraplayersdk.ElectraPlayer
import com.evrivel.electraplayersdk.ElectraPlayerView
import electra.player.ElectraPlayerController
import electra.player.PlaybackState
import electra.player.PlayerListener
import kotlinx.coroutines.CoroutineScope
import logging.ErrorReporter

class ElectraPlayerManager(
    private val onHeadphonesDisconnected: () -> Unit,
) {
    private val previewMode = false
    var playerView: ElectraPlayerView? = null
    var player: ElectraPlayer? = null
    var playbackController: ElectraPlayerController? = null
    var headphoneReceiver: HeadphoneDisconnectReceiver? = null

    /**
     * Can be replaced at any time: the listener lambdas read this property on each event, so
     * assigning it after initPlayer still takes effect.
     */
    var onStateChanged: Function1<PlaybackState, Unit> = StateCallbackNoop
    var onVolumeChanged: Function1<Float, Unit> = FloatCallbackNoop

    fun initPlayer(
        context: Context,
        coroutineScope: CoroutineScope,
    ) {
        try {
            playerView = ElectraPlayerView(context)
            val electraPlayer = ElectraPlayer(playerView)
            player = electraPlayer
            // Position values from the controller are passed on to onVolumeChanged.
            playbackController = ElectraPlayerController(
                player = electraPlayer,
                scope = coroutineScope,
                listener = PlayerListener(
                    stateCallback = { state ->
                        onStateChanged(state)
                    },
                    positionCallback = { value ->
                        onVolumeChanged(value)
                    },
                )

            )

            headphoneReceiver = HeadphoneDisconnectReceiver(onHeadphonesDisconnected)
            val filter = IntentFilter().apply {
                addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
                addAction(Intent.ACTION_HEADSET_PLUG)
            }
            headphoneReceiver?.let {
                context.registerReceiver(it, filter)
            }
        } catch (e: NoClassDefFoundError) {
            // The error is rethrown unless previewMode is true. Only then is it logged instead,
            // and any fields set before the failure stay in place for release to clear through its
            // null-safe calls.
            if (previewMode.not()) {
                throw e
            }
            ErrorReporter.warn(
                tag = "ElectraPlayerManager",
                message = "When in Preview mode this exception is expected",
                params = null,
            )
        }
    }

    fun release(context: Context) {
        playbackController?.apply {
            player.destroy()
            cancelPlayPositionLoop()
            listener = null
        }

        playerView = null
        player = null
        playbackController = null

        // The null check and the reset keep a second release from unregistering twice, which
        // Android rejects with IllegalArgumentException.
        headphoneReceiver?.let {
            context.unregisterReceiver(it)
            headphoneReceiver = null
        }
    }
}
