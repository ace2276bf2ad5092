/*
 * Outcome of preparing a clip: the prepared clip, or elapsed time on failure.
 */
package app.transcode2

sealed class ClipResult {
    data class Success(val preparedClip: PreparedClipModel) : ClipResult()
    data class Failure(val elapsedTimeMilliseconds: Long) : ClipResult()
}
