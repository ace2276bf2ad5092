package app.telredex.api

import app.common.BaseViewModel
import monitoring.ElectraAnalyticsConfiguration

/**
 * The outside SDKs' settings: the app's properties they report, and whether Instabug and Sentry
 * are to run, and
 * where the player uploads its playback analytics.
 */
interface TelreDexFeature {
    fun clientProperties(): BaseViewModel<ThirdPartyClientProperties>
    fun instabugDependencyState(): BaseViewModel<DependencyState>
    fun sentryDependencyState(): BaseViewModel<DependencyState>
    fun electraAnalyticsConfiguration(configure: (ElectraAnalyticsConfiguration) -> Unit)
}
