package app.sync

import app.clip.sync.ClipUpdater

/**
 * Adapts the clip updater's updateClip to the suspend function the clip edit manager calls.
 */
internal class UpdateClipInfoRef(private val updater: ClipUpdater) : suspend (ClipUpdater.UpdateClipModel) -> String {
    override suspend fun invoke(model: ClipUpdater.UpdateClipModel): String = updater.updateClip(model)
}
