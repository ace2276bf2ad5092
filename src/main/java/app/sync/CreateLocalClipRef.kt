package app.sync

import app.clip.sync.UploadStatus

/**
 * Creates the debug clip locally for the given upload status.
 */
typealias CreateLocalClipRef = suspend (UploadStatus) -> Unit
