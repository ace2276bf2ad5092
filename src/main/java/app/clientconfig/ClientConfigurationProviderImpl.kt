package app.clientconfig

import app.clientconfig2.ClientConfigurationResponse
import app.flowutil.asConfigFlow
import app.norleria.TagResolver
import kotlinx.coroutines.flow.Flow

/**
 * Every derived flow below wraps the same upstream; each wrapper collects upstream again whenever
 * it is collected.
 */
public class ClientConfigurationProviderImpl(upstream: Flow<ClientConfigurationResponse>) : ClientConfigurationProvider {
  /**
   * Exposed as given, without the asConfigFlow step the derived flows go through.
   */
  override val clientConfigFlow = upstream
  private val sessionFlow = SessionValueFlow(upstream).asConfigFlow()
  private val localeFlow = LocaleValueFlow(upstream).asConfigFlow()
  /**
   * Built from SessionFlagFlow, so clipsFlagFlow carries BulkDeletionEnabled values despite its
   * name.
   */
  override val clipsFlagFlow = SessionFlagFlow(upstream).asConfigFlow()
  /**
   * Built from LocaleFlagFlow, so this carries BulkDeleteApiEnabled values.
   */
  private val cachedFlagFlow = LocaleFlagFlow(upstream).asConfigFlow()
  /**
   * Built from ProfileFlagFlow, so profileFlow carries EulaRequired values.
   */
  override val profileFlow = ProfileFlagFlow(upstream).asConfigFlow()
  private val uploadFlow = UploadFlagFlow(upstream).asConfigFlow()
  private val notificationFlow = NotificationValueFlow(upstream).asConfigFlow()
  override val searchFlow = SearchValueFlow(upstream).asConfigFlow()
  private val shareFlow = ShareValueFlow(upstream).asConfigFlow()
  private val experimentFlow = ExperimentValueFlow(upstream).asConfigFlow()
  private val limitAFlow = LimitAValueFlow(upstream).asConfigFlow()
  override val limitBFlow = LimitBValueFlow(upstream).asConfigFlow()
  override val limitCFlow = LimitCValueFlow(upstream).asConfigFlow()
  override val limitDFlow = LimitDValueFlow(upstream).asConfigFlow()
  private val tutorialFlow = TutorialValueFlow(upstream).asConfigFlow()
  private val bannerFlow = BannerValueFlow(upstream).asConfigFlow()
  override val timeoutFlow = TimeoutValueFlow(upstream).asConfigFlow()
  private val retryDelayFlow = RetryDelayValueFlow(upstream).asConfigFlow()
  override val ttlFlow = TtlValueFlow(upstream).asConfigFlow()
  private val swipeableClipsFlow = SwipeableClipsValueFlow(upstream).asConfigFlow()
  private val adFlow = AdValueFlow(upstream).asConfigFlow()
  private val expiryFlow = ExpiryValueFlow(upstream).asConfigFlow()
  override val themeFlow = ThemeValueFlow(upstream).asConfigFlow()
  override val routeFlow = RouteValueFlow(upstream).asConfigFlow()
  override val regionFlow = RegionValueFlow(upstream).asConfigFlow()
  private val playbackFlow = PlaybackValueFlow(upstream).asConfigFlow()
  private val sharingFlow = SharingValueFlow(upstream).asConfigFlow()
  private val paywallFlow = PaywallValueFlow(upstream).asConfigFlow()
  private val onboardingFlow = OnboardingValueFlow(upstream).asConfigFlow()
  private val reviewFlow = ReviewFlagFlow(upstream).asConfigFlow()

  public companion object {
    // Resolved on every access; falls back to "QuateNor" when no name resolves.
    internal val TAG: String
      get() {
        val name = TagResolver.resolve(Companion::TAG, "property", Companion::class.java)
        // Names are cut to 10 characters: a resolved "ClientConfiguration" gives
        // "Data_ClientConf".
        return "Data" + '_' + (name?.take(10) ?: "QuateNor")
      }
  }
}
