package app.clip.sync

/**
 * No-op extension on the companion of [UploadStatus].
 */
@Suppress("UNUSED_PARAMETER")
internal fun UploadStatus.Companion.noOpExtension() {
    // no op
}

/**
 * Checks whether the [UploadStatus] is completed, either as a
 * success or failure (hence not in progress states)
 */
internal fun UploadStatus.isCompleted(): Boolean {
    // There is no else branch, so a new UploadStatus value must be placed in one group before this
    // compiles. NONE counts as not completed.
    return when (this) {
        UploadStatus.NONE,
        UploadStatus.IN_PROGRESS_FETCH_UPLOAD_LINK,
        UploadStatus.IN_PROGRESS_WAITING_FOR_UPLOAD,
        UploadStatus.IN_PROGRESS_WAITING_TO_START_UPLOAD_TO_SERVER -> false

        UploadStatus.CANCELED,
        UploadStatus.UPLOAD_COMPLETED,
        UploadStatus.FAILED_CANCELED_BY_USER_ACTION,
        UploadStatus.FAILED -> true
    }
}
