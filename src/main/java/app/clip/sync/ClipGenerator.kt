package app.clip.sync

/**
 * Suspending operation performed for an [UploadStatus].
 */
interface AsyncScopedClipGenerator {

    /**
     * The operator form lets instances be called directly, as generator(status).
     */
    suspend operator fun invoke(status: UploadStatus)
}
