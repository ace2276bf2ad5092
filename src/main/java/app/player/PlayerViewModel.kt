package app.player

import androidx.lifecycle.ViewModel

import audio.PlayerManager

/**
 * PlayerViewModel
 * Creates and hosts an instance of [PlayerManager].
 */
class PlayerViewModel(prerequisites: Prerequisites) : ViewModel() {
    /**
     * Created once per ViewModel, so the manager survives configuration changes with it.
     */
    val playerManager = PlayerManager(prerequisites)
}
