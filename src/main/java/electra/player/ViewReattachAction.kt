/*
 * Recovery callback for a player view that already has a parent. It logs the case, releases the
 * manager, initialises it again with the application context and the held scope, then returns the
 * manager's current view, which may be null.
 */
package electra.player

import android.content.Context
import com.evrivel.electraplayersdk.ElectraPlayerView
import logging.ErrorReporter
import kotlinx.coroutines.CoroutineScope
import player.audio.ElectraPlayerManager

internal class ViewReattachAction(
    private val electraPlayerManager: ElectraPlayerManager,
    private val context: Context,
    private val scope: CoroutineScope,
) : () -> ElectraPlayerView? {
    override fun invoke(): ElectraPlayerView? {
        ErrorReporter.m("ElectraPlayerView already has a parent")
        electraPlayerManager.release(context.applicationContext)

        // re-init the player
        electraPlayerManager.initPlayer(context.applicationContext, scope)
        return electraPlayerManager.playerView
    }
}
