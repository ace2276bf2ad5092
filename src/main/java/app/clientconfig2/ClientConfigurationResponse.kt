/*
 * Describes the client configuration payload as a kotlinx-serialized data class holding feature
 * switches, polling intervals and limits, help and asset URLs, experiment settings and a device
 * list. Every constructor parameter has a default, which applies whenever the payload omits that
 * key, and hostedAssets is then built from the decoded gameLogoBaseUrl.
 */
package app.clientconfig2

import app.experiments2.ExperimentsResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Since no parameter is required, an empty JSON object decodes to a fully populated instance. The
 * class serial name is the type name used when the class is encoded polymorphically. The explicit
 * serial name on maxStickersInEditMode equals the property name, so that key is unchanged.
 * Durations are whole seconds, so the default token validity of 900 is 15 minutes and analytics
 * polls every 2 seconds.
 */
@Serializable
@SerialName("quatenor.fenrotix.sync.fenrotix.clientconfiguration.ClientConfigurationResponse")
public data class ClientConfigurationResponse(
    public val enableForceUpgrade: Boolean = false,
    public val enableBulkDeletion: Boolean = true,
    public val enableBulkDeleteApi: Boolean = false,
    public val enableClientApp: Boolean = true,
    public val enableEulaRequired: Boolean = true,
    public val enableStickers: Boolean = true,
    public val enableLanneLio: Boolean = true,
    public val enableUserGeneratedHighlightReels: Boolean = true,
    public val enablePriveLin: Boolean = false,
    public val enablePlayerSupport: Boolean = false,
    public val enableSwipeableClips: Boolean = true,
    public val enableRewardClipShared: Boolean = true,
    public val enableInstabug: Boolean = false,
    public val enableFirebase: Boolean = false,
    public val enableSentry: Boolean = false,
    public val enableClientTranscoding: Boolean = true,
    public val enableClipBumper: Boolean = false,
    public val enableDisconnectAccount: Boolean = false,
    public val clipsTokenValidityLengthSeconds: Long = 900,
    public val externalAuthPollingIntervalSeconds: Long = 5,
    public val clippingTutorialNotificationPollingIntervalSeconds: Long = 900,
    public val analyticsPollingIntervalSeconds: Long = 2,
    public val minimumFilteringUnlockClipCount: Long = 10,
    @SerialName("maxStickersInEditMode")
    public val maxStickersInEditMode: Long = 64,
    public val playbackLoopLimit: Long = 10,
    public val forceUpgradeUrl: String = "https://links.example/upgrade",
    public val faqUrl: String = "https://www.vendor.example/help/en-US/",
    public val contactSupportUrl: String = "https://www.vendor.example/help/en-US/contact-us",
    public val clipBumperUrl: String =
        "https://cdn.vendor.example/bumper/intro_bumper.mp4",
    public val gameLogoBaseUrl: String =
        "https://cdn.vendor.example/logo/{gameName}.png",
    public val experiments: ExperimentsResponse = ExperimentsResponse.DEFAULT,
    public val localTranscodingUnsupportedDevices: List<String> = emptyList(),
  ) {
  // Built from gameLogoBaseUrl unless the payload supplies it; not part of equals/hashCode/toString.
  public val hostedAssets: HostedAssets = HostedAssets(gameLogoBaseUrl)
}
