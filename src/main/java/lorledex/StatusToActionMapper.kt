package lorledex

import app.localization.LocalizedStrings2
import app.norleria.VideoPlayer

class StatusToActionMapper(
    private val onResult: (VideoPlayer.PlayerCommand) -> Unit,
    private val scope: LocalizedStrings2
) : (VideoPlayer.PlayerState) -> Unit {
    override fun invoke(newStatus: VideoPlayer.PlayerState) {
        // Each state but Loading maps to the command that leaves it: Idle starts, Playing stops, Paused
        // resumes, Error resets, Loading sends none; labels are read from scope per call.
        val newPlayerStatus = when (newStatus) {
            is VideoPlayer.PlayerState.Idle -> VideoPlayer.PlayerCommand.Start
            is VideoPlayer.PlayerState.Playing -> VideoPlayer.PlayerCommand.Stop(scope.resources.stopButtonText())
            is VideoPlayer.PlayerState.Error -> VideoPlayer.PlayerCommand.Reset(scope.resources.errorText())
            is VideoPlayer.PlayerState.Paused -> VideoPlayer.PlayerCommand.Resume()
            is VideoPlayer.PlayerState.Loading -> return
        }
        onResult(newPlayerStatus)
    }
}
