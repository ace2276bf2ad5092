package app.player

import androidx.lifecycle.ViewModel

import player.audio.ElectraPlayerManager

/**
 * PlayerViewModel
 * Creates and hosts an instance of [ElectraPlayerManager].
 */
class PlayerViewModel(prerequisites: () -> Unit) : ViewModel() {
    /**
     * Created once per ViewModel, so the manager survives configuration changes with it.
     */
    val playerManager = ElectraPlayerManager(prerequisites)
}
