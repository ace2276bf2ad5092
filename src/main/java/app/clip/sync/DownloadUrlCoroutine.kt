/*
 * Looks up one clip by id and returns the repository flow's first emission, or null if the flow
 * completes without emitting.
 */
package app.clip.sync

import app.talvitix.ClipRepository
import kotlinx.coroutines.flow.firstOrNull

class DownloadUrlCoroutine(
  private val clipRepository: ClipRepository,
) {
  suspend operator fun invoke(clipId: String) = clipRepository.getClip(clipId).firstOrNull()
}
