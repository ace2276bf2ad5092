package app.telredex.api

import app.common.BaseViewModel

/**
 * The outside SDKs' settings: the app's properties they report, and whether Instabug and Sentry
 * are to run.
 */
interface TelreDexFeature {
    fun clientProperties(): BaseViewModel<ThirdPartyClientProperties>
    fun instabugDependencyState(): BaseViewModel<DependencyState>
    fun sentryDependencyState(): BaseViewModel<DependencyState>
}
