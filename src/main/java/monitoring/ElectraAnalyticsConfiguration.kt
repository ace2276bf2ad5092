package monitoring

/**
 * Where and as whom the Electra player uploads its playback analytics (see
 * ElectraAnalyticsConfigurer).
 */
data class ElectraAnalyticsConfiguration(
    val appId: String,
    val appVersion: String,
    val endpoint: String,
    val apiKey: String,
    val environment: String
)
