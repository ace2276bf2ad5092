package app.mapper

import app.clip.sync.UploadStatus
import app.clip2.ClipGalleryView

/**
 * A clip is shown in the library once its upload has completed.
 */
fun isCompleted(clip: ClipGalleryView): Boolean = clip.originUploadStatus == UploadStatus.Completed

/**
 * A clip whose viewed flag is not set to true counts as new (unseen).
 */
fun isUnset(clip: ClipGalleryView): Boolean = clip.viewed != true
