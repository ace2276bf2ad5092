/*
 * Builds a transcode failure holding milliseconds elapsed since the given start.
 */
package unnamed

import app.transcode2.TranscodeResult

class ElapsedTimeProvider(
        private val startMillis: Long
) : () -> TranscodeResult.Failure {
    override fun invoke() = TranscodeResult.Failure(System.currentTimeMillis() - startMillis)
}
