package app.clip.sync

/**
 * One clip edit (trim and stickers) to save, under the name the sync managers use.
 */
typealias UpdateClipModel = ClipUpdater.UpdateClipModel
