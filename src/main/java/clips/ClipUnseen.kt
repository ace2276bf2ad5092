package clips

import app.clip.sync.UploadStatus
import app.clip2.ClipGalleryView

/**
 * A clip can be unseen only once it is ready to watch: its upload has completed.
 */
fun ClipGalleryView.isUnseen(): Boolean = originUploadStatus == UploadStatus.Completed
