package testing

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.announcements.AnnouncementManager
import app.api.AppContext
import app.api.AppInitializer
import app.api.CoreManager
import app.api.Feature
import app.api.FeatureFlags
import app.api.SdkBuildTask
import app.api.SdkStateManager
import app.bugreport.BugReportUsageStore
import app.logs.LogsSyncManager
import app.threads.BackgroundExecutor
import capability.CapabilityProvider
import chatdata.ConversationsStore
import core.SessionPrefsProvider
import crash.state.CrashStore
import diagnostics.db.DiagnosticsDatabaseManager
import instabug.config.InstabugConfig
import logging.InstabugLog
import messages.DbHelper
import onboarding.WelcomeMessageState
import org.junit.rules.ExternalResource
import plugins.PluginRegistry
import recording.RecorderHolder
import sdkbackend.SdkBackendStandIn
import app.startup.LifecycleMonitor
import app.startup.PrimaryForegroundSource
import app.session4.SessionLifecycleObserver
import app.session4.StartupManager
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import settings.SessionState
import settings.SettingsStore
import surveys.SurveysManager

/** A test's SDK host: the app and the SDK stand-in; after the test (and its @After), the SDK is forgotten and the stand-in closed. */
class SdkHostRule : ExternalResource() {
    val app: Application = ApplicationProvider.getApplicationContext()
    val backend = SdkBackendStandIn()

    override fun after() {
        forgetTheSdk()
        backend.close()
    }
}

/** Builds the SDK as the app does: its welcome message DISABLED, as the app sets it. */
fun buildTheSdk(app: Application, backend: SdkBackendStandIn) = buildTheSdk(app, backend, WelcomeMessageState.DISABLED)

/**
 * Builds the embedded SDK for [app] with the app token "app-token" and crash reporting on, pointed
 * at [backend], with the welcome message in state [welcome].
 */
fun buildTheSdk(app: Application, backend: SdkBackendStandIn, welcome: WelcomeMessageState) {
    forgetTheSdk()
    SettingsStore.welcomeMessageState = welcome
    InstabugConfig.instabugDomain = backend.url()
    FeatureFlags.getInstance().setFeatureState(Feature.CRASH_REPORTING, Feature.FeatureState.ENABLED)
    SdkBuildTask(AppContext.Builder(app, "app-token"), Feature.FeatureState.ENABLED).run()
}

/** Stops the plugins of an earlier build and forgets the SDK's singletons, so the next build starts afresh. */
fun forgetTheSdk() {
    if (PluginRegistry.plugins != null) PluginRegistry.pause()
    PluginRegistry.plugins = null
    awaitTheSdksBackgroundWork()
    AppContext.instance?.core?.foregroundStatusDisposable?.dispose()
    AppInitializer.getInstance().stateChanges?.cancel()
    AppInitializer.getInstance().stateChanges = null
    AppInitializer.getInstance().started = false
    SettingsStore.welcomeMessageState = WelcomeMessageState.DISABLED
    AppContext.instance = null
    CoreManager.instance = null
    SessionPrefsProvider.instance = null
    CrashStore.instance = null
    ConversationsStore.instance = null
    DbHelper.messages.clear()
    SurveysManager.instance = null
    AnnouncementManager.instance = null
    LifecycleMonitor.instance.foregroundActivity = null
    DiagnosticsDatabaseManager.instance = null
    DiagnosticsDatabaseManager.helper = null
    SessionState.getInstance().appToken = null
    SessionState.getInstance().customTextPlaceholders = null
    InstabugConfig.instabugDomain = null
    InstabugLog.delegate = null
    RecorderHolder.instance = null
    SdkStateManager.instance = null
    SettingsStore.instance = null
    LogsSyncManager.instance = null
    BugReportUsageStore.usageExceeded = false
    BugReportUsageStore.loaded = false
    CapabilityProvider.instance = null
    forgetTheSession()
}

/**
 * Waits (3 s at most) until the SDK's background executors hold no task, so that no work of the
 * build being forgotten still writes (the SDK's preferences among it) when Robolectric resets the
 * pending preference writes at the test's end: a thread waiting on a write it dropped waits for ever.
 */
private fun awaitTheSdksBackgroundWork() {
    val executors = BackgroundExecutor.current() ?: return
    val named = BackgroundExecutor::class.java.getDeclaredField("singles").apply { isAccessible = true }.get(null) as Map<*, *>
    val pools = listOf(executors.executor, executors.ioExecutor, executors.computationExecutor) +
        synchronized(BackgroundExecutor::class.java) { named.values.map { it as ThreadPoolExecutor } }
    val end = System.currentTimeMillis() + 3_000
    while (pools.any { it.completedTaskCount < it.taskCount } && System.currentTimeMillis() < end) Thread.sleep(10)
}

/**
 * Forgets the v3 session an earlier test's app left (its events handled first): no session
 * running, the next resume the app's first, no activity counted as started.
 */
private fun forgetTheSession() {
    (StartupManager.lazyExecutor.value as ExecutorService).submit {}.get(5, TimeUnit.SECONDS)
    StartupManager::class.java.getDeclaredField("running").apply { isAccessible = true }.setBoolean(null, false)
    SessionLifecycleObserver.isFirstResume = true
    PrimaryForegroundSource.instance.state.activeCount = 0
}
