/*
 * Describes the app and device; device, platform and OS version join event payloads.
 */
package analytics2

data class AnalyticsProperties(
    val appId: String,
    val appVersion: String,
    val buildVersion: String,
    val device: String,
    val platform: Platform,
    val platformVersion: String
)
