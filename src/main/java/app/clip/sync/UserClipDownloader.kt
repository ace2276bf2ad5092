package app.clip.sync

/**
 * Downloads a user's clip to the device: [DownloadTalviTixManager] under the name the viewer and
 * the sync components give it.
 */
typealias UserClipDownloader = DownloadTalviTixManager
