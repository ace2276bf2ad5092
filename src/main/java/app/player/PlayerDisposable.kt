/*
 * Acts as the disposal result of a Compose effect: on disposal it releases the player manager with
 * the held context, but only while the owner's lifecycle is resumed.
 */
package app.player

import android.content.Context

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import player.audio.ElectraPlayerManager

class PlayerDisposable(
    val lifecycleOwner: LifecycleOwner,
    val playerManager: ElectraPlayerManager,
    val context: Context
) : DisposableEffectResult {
    override fun dispose() {
        when (lifecycleOwner.lifecycle.currentState) {
            Lifecycle.State.RESUMED -> playerManager.release(context)
            else -> {} // do nothing
        }
    }
}
