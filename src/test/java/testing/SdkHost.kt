package testing

import android.app.Activity
import android.app.Application
import android.content.Intent
import app.announcements.AnnouncementManager
import app.api.AppContext
import app.api.CoreManager
import app.api.Feature
import app.api.FeatureFlags
import app.api.SdkBuildTask
import chatdata.ConversationsStore
import core.SessionPrefsProvider
import crash.state.CrashStore
import diagnostics.db.DiagnosticsDatabaseManager
import instabug.config.InstabugConfig
import logging.InstabugLog
import plugins.PluginRegistry
import recording.RecorderHolder
import sdkbackend.SdkBackendStandIn
import app.startup.LifecycleMonitor
import com.instabug.library.ui.onboarding.OnboardingActivity
import org.robolectric.Shadows.shadowOf
import settings.SessionState
import surveys.SurveysManager

/**
 * Builds the embedded SDK for [app] with the app token "app-token" and crash reporting on, pointed
 * at [backend], as the app does.
 */
fun buildTheSdk(app: Application, backend: SdkBackendStandIn) {
    forgetTheSdk()
    InstabugConfig.instabugDomain = backend.url()
    FeatureFlags.getInstance().setFeatureState(Feature.CRASH_REPORTING, Feature.FeatureState.ENABLED)
    SdkBuildTask(AppContext.Builder(app, "app-token"), Feature.FeatureState.ENABLED).run()
}

/** Stops the plugins of an earlier build and forgets the SDK's singletons, so the next build starts afresh. */
fun forgetTheSdk() {
    if (PluginRegistry.plugins != null) PluginRegistry.pause()
    PluginRegistry.plugins = null
    AppContext.instance?.core?.foregroundStatusDisposable?.dispose()
    AppContext.instance = null
    CoreManager.instance = null
    SessionPrefsProvider.instance = null
    CrashStore.instance = null
    ConversationsStore.instance = null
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
}

/**
 * The next screen [activity] starts, past the SDK's welcome message (an SDK built enabled shows it on its
 * first session once the app's screen is in front; the app itself sets it DISABLED).
 */
fun nextStartedPastTheWelcomeMessage(activity: Activity): Intent {
    var started: Intent? = null
    idleMainLooperUntil {
        started = generateSequence { shadowOf(activity).nextStartedActivity }
            .firstOrNull { it.component?.className != OnboardingActivity::class.java.name }
        started != null
    }
    return started!!
}
