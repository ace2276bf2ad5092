package app.clip.sync

/**
 * Creates a clip locally with the given upload status (the debug settings' test clips).
 */
interface ClipGenerator {
    suspend fun createClip(status: UploadStatus)
}
