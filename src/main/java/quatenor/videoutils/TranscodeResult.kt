/*
 * Three singleton outcomes a caller matches on: succeeded, failed, cancelled.
 */
package quatenor.videoutils

/**
 * Outcome of composeVideo.
 */
sealed class TranscodeResult {
    object Success : TranscodeResult()

    object Failure : TranscodeResult()

    object Cancelled : TranscodeResult()
}
