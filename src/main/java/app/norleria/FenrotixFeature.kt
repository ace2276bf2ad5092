package app.norleria

import analytics.AnalyticsController
import auth.AuthHttpClient
import auth.AuthManager
import app.auth.RefreshTokenHandler
import app.clip2.ClipQueryProvider
import experiments.ExperimentsProvider
import features.FeatureFlags
import jobs.JobScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import lifecycle.LifeCycleTracker
import navigation.Navigator
import overlay.OverlayController
import remote.RemoteConfig
import scoped.ScopeEvent
import scoped.ScopeManager
import scoped.ScopeStatus
import scoped.ScopedDriver
import scoped.ScopedStore
import sync.SyncManager
import sync.SyncScheduler
import analytics2.BatchedAnalyticsClient

/**
 * Implements AppComponent by forwarding to component, so its members are callable directly on this
 * feature.
 */
class FenrotixFeature(
    val scope: CoroutineScope,
    val scopedDriver: ScopedDriver<ClipQueryProvider>,
    val scopedStore: ScopedStore<ClipQueryProvider>,
    val remoteConfig: RemoteConfig,
    val component: AppComponent,
    val scopeManager: ScopeManager,
    val experiments: ExperimentsProvider,
    val appState: StateFlow<LifeCycleTracker.AppStates>,
    val lifecycleTracker: LifeCycleTracker,
    val jobScheduler: JobScheduler,
    val batchedAnalyticsClient: BatchedAnalyticsClient,
    val syncScheduler: SyncScheduler,
    val syncManager: SyncManager,
    val navigationEvents: SharedFlow<ScopeEvent<Navigator.Destination>>,
    val overlayController: OverlayController,
    val scopeStatus: Flow<ScopeStatus>,
    val tokenHandler: RefreshTokenHandler,
    val authHttpClient: AuthHttpClient,
    val authManager: AuthManager,
    val featureFlags: Flow<FeatureFlags>,
    val analyticsController: AnalyticsController,
) : AppComponent by component {

    /**
     * Computed on every read, not stored. Example: a resolved name "FenrotixFeature" gives
     * "Feature_FenrotixF".
     */
    internal val TAG: String
        get() {
            // When nameFor returns null, the fixed fallback text follows the underscore instead.
            val name = LogTags.nameFor(FenrotixFeature::TAG, "property", FenrotixFeature::class.java)
            // Tag is "Feature_" followed by at most 10 characters of the resolved name
            return "Feature" + '_' + (name?.take(10) ?: "QuateNor")
        }

    /**
     * Runs during construction, after every constructor property is assigned. Each launcher
     * receives this feature and a bound task reference, and the calls are made in the listed
     * order.
     */
    init {
        launchOnce(this, this::startTasks1)
        launchOnceScoped(this, this::startTasks2)
        launchOnceScoped(this, this::startTasks3)
        launchOnceScoped(this, this::startTasks4)
        launchOnce(this, this::startTasks5)
        launchOnceLatest(this, this::startTasks6)
        launchOnceOnSession(this, this::startTasks7)
        launchOnceLatest(this, this::startTasks8)
        // Bound reference to the extension in StartTasksCoroutine.kt, whose scope, account and
        // provider parameters match this per-account launcher.
        launchOncePerAccount(this, this::startTasksCoroutine)
        launchOncePerScope(this, this::startTasks10)
        launchOncePerScope(this, this::startTasks11)
        launchOncePerScope(this, this::startTasks12)
        launchOnceOnSession(this, this::startTasks13)
        launchOncePerScope(this, this::startTasks14)
        launchOncePerScope(this, this::startTasks15)
        launchOncePerAccount(this, this::startTasks16)
        launchOncePerAccount(this, this::startTasks17)
        launchOncePerAccount(this, this::startTasks18)
        launchOnce(this, this::startTasks19)
    }
}
