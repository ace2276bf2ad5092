/*
 * Holds the services this feature needs, all passed in through the constructor, and starts its
 * background work as soon as an instance is built. Any AppComponent member not declared here is
 * forwarded to component through Kotlin delegation, and a few getters only give other names to
 * values reached that way. The init block hands each startTasks function to one of several
 * launchers, in a fixed order, after syncRequests already holds null.
 */
package app.norleria

import analytics.AnalyticsControllerImpl
import analytics2.BatchedAnalyticsClient
import app.auth.AuthComponent
import app.auth.AutoAuthTokenRefresher
import app.auth.EventBuses
import app.auth.RefreshTokenHandler
import app.clientconfig.ClientConfigurationProviderImpl
import app.clip2.ClipQueryProvider
import app.localization.Localized
import app.sync.ScopedUserDataImpl
import app.sync.SyncComponents
import app.sync.SyncState
import app.transcode.TranscodingSupport
import install.InstallIdProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import lannelio.LanneLioController
import nv.NotificationTokenManager
import performance.PerformanceMonitor

/**
 * The constructor is internal, so instances can only be built from inside this module. Every
 * argument is kept as a public or internal property exactly as given, and none of them is checked
 * here.
 */
class FenrotixFeature internal constructor(
    val coroutineScope: CoroutineScope,
    val userScopes: ScopedUserDataImpl<ClipQueryProvider>,
    val accountScopes: ScopedUserDataImpl<ClipQueryProvider>,
    internal val performanceMonitor: PerformanceMonitor,
    val component: FenrotixFeatureProviderImpl,
    internal val syncComponents: SyncComponents,
    val eventBuses: EventBuses,
    val localeFlow: StateFlow<Localized.LocaleId>,
    val localized: Localized,
    val clientConfigurationProvider: ClientConfigurationProviderImpl,
    val batchedAnalyticsClient: BatchedAnalyticsClient,
    val installIdProvider: InstallIdProvider,
    val notificationTokenSyncer: NotificationTokenManager,
    val pendingActionFlow: MutableStateFlow<Any?>,
    internal val lanneLio: LanneLioController,
    val performanceMonitorState: Flow<*>,
    val tokenHandler: RefreshTokenHandler,
    val authHttpClient: AuthComponent,
    val autoRefresher: AutoAuthTokenRefresher,
    val transcodingSupport: SharedFlow<TranscodingSupport>,
    val analyticsController: AnalyticsControllerImpl,
) : AppComponent by component {
    /** Told when MainActivity comes to the foreground and goes to the background. */
    val appSessionTracker get() = downloads

    val bugReportFeature get() = bugReport

    val deepLinkHandler get() = legacyDeepLinks

    /**
     * Unlike the getters above, this one reads component by name instead of going through the
     * delegation.
     */
    val sdkConfigurations get() = component.sdkConfigurations

    /** The state of the latest clips resync that the clips polling asked for. */
    val syncRequests = MutableStateFlow<SyncState<*>?>(null)

    /**
     * Computed on every read, not stored. Example: a resolved name "FenrotixFeature" gives
     * "Feature_FenrotixF".
     */
    internal val TAG: String
        get() {
            // When the resolved name is null, the fixed fallback gives "Feature_QuateNor". A
            // longer name keeps only its first 10 characters, so the tag never exceeds 18
            // characters.
            val name = TagResolver.resolve(FenrotixFeature::TAG, "property", FenrotixFeature::class.java)
            // Tag is "Feature_" followed by at most 10 characters of the resolved name
            return "Feature" + '_' + (name?.take(10) ?: "QuateNor")
        }

    /**
     * Kotlin runs property initializers and init blocks in the order they are written.
     * syncRequests is declared above this block, so it is already set when these launches happen,
     * but any property declared below this block would still be unset here.
     */
    init {
        launchTask(this::startTasks1)
        launchOnceScoped(this, this::startTasks2)
        launchOnceScoped(this, this::startTasks3)
        launchOnceScoped(this, this::startTasks4)
        launchTask(this::startTasks5)
        launchOnceLatest(this, this::startTasks6)
        launchOnceOnSession(this, this::startTasks7)
        launchOnceLatest(this, this::startTasks8)
        // startTasksCoroutine takes a scope, an AccountId and a ClipQueryProvider, which is the
        // shape this launcher passes. startTasks16 to 18 go through the same launcher.
        launchRepeatOnUserScoped(this::startTasksCoroutine)
        launchOncePerScope(this, this::startTasks10)
        launchOncePerScope(this, this::startTasks11)
        launchOncePerScope(this, this::startTasks12)
        launchOnceOnSession(this, this::startTasks13)
        launchOncePerScope(this, this::startTasks14)
        launchOncePerScope(this, this::startTasks15)
        launchRepeatOnUserScoped(this::startTasks16)
        launchRepeatOnUserScoped(this::startTasks17)
        launchRepeatOnUserScoped(this::startTasks18)
        launchTask(this::startTasks19)
    }
}
