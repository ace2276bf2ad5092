package app.sync

import app.clip.sync.ClipGenerator
import app.clip.sync.UploadStatus

/**
 * Adapts the clip generator's createClip to the suspend function the clip creation manager calls.
 */
internal class EmitErrorIfRelevantRef(private val generator: ClipGenerator) : suspend (UploadStatus) -> Unit {
    override suspend fun invoke(status: UploadStatus) = generator.createClip(status)
}
