/*
 * A transcode outcome: idle, a prepared clip, or failure with elapsed milliseconds.
 */
package app.transcode2

sealed class TranscodeResult {
  object Idle : TranscodeResult()

  data class Success(val preparedClip: PreparedClipModel) : TranscodeResult()

  data class Failure(val elapsedTimeMilliseconds: Long) : TranscodeResult()
}
