package app.sync

import app.clip.sync.ClipUpdater

/**
 * Saves one clip edit and returns the id of the edited clip.
 */
typealias UpdateClipAction = suspend (ClipUpdater.UpdateClipModel) -> String
