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
    // compiles.
    return when (this) {
        UploadStatus.NotInitialized,
        UploadStatus.Initialized,
        UploadStatus.Queued,
        UploadStatus.Processing,
        UploadStatus.PendingModeration,
        UploadStatus.Unknown -> false

        UploadStatus.Deleted,
        UploadStatus.Error,
        UploadStatus.Completed,
        UploadStatus.Blocked -> true
    }
}
