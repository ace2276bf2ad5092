package quatenor.videoutils

/**
 * Outcome of VideoTranscoder.probe: whether this device transcodes correctly, and with which
 * additional encoding options.
 */
sealed class ProbeResult {
    data class Success(val additionalOptions: String, val decoderInstances: Int) : ProbeResult()

    object Failed : ProbeResult()
}
