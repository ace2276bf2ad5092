package debugsettings

import account.service.ForceLinkedAccountsModel as ExternalAuthsDebugState
import app.clientconfig2.ClientConfigurationResponse as ClientConfiguration
import app.experiments2.Variant as FakeExperiments
import app.localization.LocaleRepository.LocaleOption as LocaleOverride
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Each debug setting is a MutableStateFlow holding its current value. All flags start false.
 */
internal class DebugSettingsFlowProvider {

  val enableLibraryDebugSettings = MutableStateFlow(false)
  /**
   * Treat all regions as under age gate.
   */
  val ageGateAllRegions = MutableStateFlow(false)
  /**
   * Force cabined mode.
   */
  val forceCabinedMode = MutableStateFlow(false)
  /**
   * null means no fake experiments are applied.
   */
  val fakeExperiments = MutableStateFlow<FakeExperiments?>(null)
  val logWebSocketActivity = MutableStateFlow(false)
  val allowEgpiInLogs = MutableStateFlow(false)
  /**
   * Starts at SystemOption, which means no locale override.
   */
  val localeOverride = MutableStateFlow<LocaleOverride>(LocaleOverride.SystemOption)
  /**
   * All three flags start false.
   */
  val linkedAccounts = MutableStateFlow(ExternalAuthsDebugState(false, false, false))
  /**
   * null means no client configuration override.
   */
  val clientConfigurationOverride = MutableStateFlow<ClientConfiguration?>(null)
  /**
   * Fake an unsupported device.
   */
  val fakeUnsupportedDevice = MutableStateFlow(false)
  val fakeEmptyStickers = MutableStateFlow(false)
  /**
   * The page size the clip syncers fetch with; null means their own size.
   */
  val syncOverride = MutableStateFlow<Int?>(null)
}
