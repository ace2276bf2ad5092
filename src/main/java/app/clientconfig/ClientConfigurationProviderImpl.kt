/*
 * Exposes a single upstream stream of client configurations unchanged, and also as many
 * per-setting flows, each made by wrapping that same upstream in a mapping flow and passing the
 * result through asConfigFlow. Wrappers such as LocaleFlagFlow hold nothing but their upstream
 * reference and do all their work when collected. The companion supplies the logging tag used by
 * the cache loader and the parse error handler.
 */
package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import app.flowutil.asConfigFlow
import app.norleria.TagResolver
import kotlinx.coroutines.flow.Flow

/**
 * Wrappers such as LocaleFlagFlow collect upstream again on every collect, so each collected
 * setting flow may start its own upstream collection unless asConfigFlow shares it.
 */
public class ClientConfigurationProviderImpl(upstream: Flow<ClientConfigurationResponse>) : ClientConfigurationProvider {
  /**
   * Passed through as is, so collectors see exactly the upstream configurations with no mapping.
   */
  override val clientConfigFlow = upstream
  override val appEnabled = ConfigFlagTwoFlow(upstream).asConfigFlow()
  override val forceUpgrade = ConfigSnapshotFlow(upstream).asConfigFlow()
  override val bulkDeletionEnabled = SessionFlagFlow(upstream).asConfigFlow()
  override val bulkDeleteApiEnabled = LocaleFlagFlow(upstream).asConfigFlow()
  override val eulaRequired = ProfileFlagFlow(upstream).asConfigFlow()
  override val stickersEnabled = UploadFlagFlow(upstream).asConfigFlow()
  override val lanneLioEnabled = LanneLioEnabledFlow(upstream).asConfigFlow()
  override val faqUrl = FaqUrlFlow(upstream).asConfigFlow()
  override val rewardClipSharedEnabled = ConfigFlagFourFlow(upstream).asConfigFlow()
  override val performanceMonitoring = TranscodingSupportFlow(upstream).asConfigFlow()
  override val playbackLoopLimit = ClientConfigLongFlow(upstream).asConfigFlow()
  override val minimumFilteringUnlockClipCount = LongSettingOneFlow(upstream).asConfigFlow()
  override val maxStickersInEditMode = LongSettingTwoFlow(upstream).asConfigFlow()
  override val analyticsPollingInterval = AnalyticsPollingIntervalFlow(upstream).asConfigFlow()
  override val clippingTutorialPollingInterval = ClippingTutorialPollingIntervalFlow(upstream).asConfigFlow()
  override val clipBumperEnabled = FlagFlowTwo(upstream).asConfigFlow()
  override val externalAuthPollingInterval = ExternalAuthPollingIntervalFlow(upstream).asConfigFlow()
  override val transcodingEnabled = FlagFlow(upstream).asConfigFlow()
  override val clipsTokenValidity = ClipsTokenValidityFlow(upstream).asConfigFlow()
  override val swipeableClipsEnabled = ConfigFlagThreeFlow(upstream).asConfigFlow()
  override val clipBumperUrl = UrlFlow(upstream).asConfigFlow()
  override val sentryEnabled = SentryEnabledFlow(upstream).asConfigFlow()
  override val hostedAssets = HostedAssetsFlow(upstream).asConfigFlow()
  override val contactSupportUrl = ContactSupportUrlFlow(upstream).asConfigFlow()
  override val localTranscodingUnsupportedDevices = DevicesFlow(upstream).asConfigFlow()
  override val playerSupportEnabled = ConfigFlagOneFlow(upstream).asConfigFlow()
  override val instabugEnabled = InstabugEnabledFlow(upstream).asConfigFlow()
  override val priveLinEnabled = PriveLinEnabledFlow(upstream).asConfigFlow()
  override val highlightReelsEnabled = HighlightReelsEnabledFlow(upstream).asConfigFlow()
  override val disconnectAccountEnabled = ReviewFlagFlow(upstream).asConfigFlow()

  public companion object {
    // Resolved on every access; falls back to "QuateNor" when no name resolves.
    internal val TAG: String
      get() {
        // TagResolver is given the TAG property, the word "property" and the companion class; a
        // null result selects the fallback below.
        val name = TagResolver.resolve(Companion::TAG, "property", Companion::class.java)
        // take(10) keeps at most the first ten characters: a resolved name "ProviderCompanion"
        // gives "Data_ProviderCo", while a null name gives "Data_QuateNor".
        return "Data" + '_' + (name?.take(10) ?: "QuateNor")
      }
  }
}
