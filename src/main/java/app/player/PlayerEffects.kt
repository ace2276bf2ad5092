package app.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner

import player.audio.ElectraPlayerManager

/**
 * PlayerEffect
 * Initialises the player once and keeps it bound to the current composition's scope.
 * @param playerManager Initialised here and released when the effect is disposed while resumed.
 */
@Composable
fun PlayerEffect(playerManager: ElectraPlayerManager) {
    val context = LocalContext.current.applicationContext
    val scope = rememberCoroutineScope()
    val playerInited = rememberSaveable(scope) { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on lifecycleOwner, so a new owner disposes the previous result and runs this block
    // again.
    DisposableEffect(lifecycleOwner) {
        if (!playerInited.value) {
            playerManager.initPlayer(context, scope)
            // Marked after initPlayer so later runs rebind the existing player instead of
            // initialising twice.
            playerInited.value = true
        } else {
            // Already initialised: move the existing player onto the new scope
            val player = playerManager.playbackController
            if (player != null) {
                if (scope != player.scope) {
                    // Stop the loop before swapping scope so none keeps running on the old one.
                    player.cancelPlayPositionLoop()
                    player.scope = scope
                }
            }
        }
        return@DisposableEffect PlayerDisposable(lifecycleOwner, playerManager, context)
    }
}
