/*
 * Receives SDK state events and fans each one out to session reporting, startup, feature refresh
 * and diagnostics housekeeping. Every event passes through three independent checks in sequence.
 * The first is a switch for version, user, SDK-state and network events. The second is a block for
 * feature fetch and update events. The last is a second switch that keeps the diagnostics handler
 * cache and the recorder's store in step with version, OS, token and feature changes. One event
 * can act in more than one pass; for example, an SDK version change flushes the session reporter
 * twice.
 */
package app.api;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import app.bugreport.tasks.ReportingTask;
import app.diagnostics2.HandlerRegistry;
import app.threads.BackgroundExecutor;
import app.ui.text.AppStateChecker;
import cleanup.DiagnosticsCleaner;
import encryption.EncryptionState;
import customization.VpCustomizationRunnable;
import diagnostichandlers.DiagnosticsHandler;
import diagnosticsdata.DiagnosticsStore;
import logging.ErrorReporter;
import logging.InstabugLog;
import app.surveys.db.AnnouncementDbHelper;
import reactive.Callback;
import recording.SdkEventRecorder;
import reporters.SessionReporterProvider;
import reporting.SessionReporter;
import settings.PrefsHolder;
import settings.ThemeManager;

public final class SdkEventListener implements Callback<EncryptionState> {
    public final SdkCore sdk;

    public SdkEventListener(SdkCore sdk) {
        this.sdk = sdk;
    }

    @Override
    public void accept(EncryptionState event) {
        switch (event.type) {
            case "sdk_version":
                // An SDK version change flushes the session reporter here. The second switch below
                // then also clears the diagnostics cache and the store.
                if (event.value.equals("sdk_version_changed")) {
                    final SessionReporter reporter = SessionReporterProvider.getReporter();
                    if (reporter != null) {
                        reporter.flush();
                    }
                }
                // falls through
            case "user":
                // This check runs for user events and, by fallthrough, for version events. Only a
                // logged-out value submits the feature refresh.
                if (event.value.equals("logged_out")) {
                    BackgroundExecutor.submit(new FeatureRefreshTask(this));
                }
                break;
            case "sdk_state":
                if (event.value.equals("built")) {
                    sdk.awaitForegroundForWelcomeMessage();
                }
                break;
            case "network":
                if (event.value.equals("activated")) {
                    // A network activation notifies the core, and queues reporting work only when
                    // an application context is available.
                    sdk.onActivated();
                    if (AppStateChecker.getApplicationContext() != null) {
                        BackgroundExecutor.submit(new ReportingTask(this, 1));
                    }
                }
                break;
            default:
                break;
        }

        if (event.type.equals("features")) {
            if (event.value.equals("fetched") && AppStateChecker.getApplicationContext() != null) {
                if (FeatureFlags.getInstance().getState(Feature.VP_CUSTOMIZATION) == Feature.FeatureState.ENABLED) {
                    new Handler(Looper.getMainLooper()).post(new VpCustomizationRunnable());
                }

                // The started flag makes the startup task run only on the first feature fetch that
                // has a context; later fetches skip it.
                if (!sdk.started) {
                    sdk.startupTask.start();
                    sdk.started = true;
                }
            }

            if (event.value.equals("fetched") || event.value.equals("updated")) {
                // Flush any cached NFE reports if the feature is disabled.
                final SessionReporter reporter = SessionReporterProvider.getReporter();
                // Any state other than ENABLED counts as off here.
                if (ThemeManager.getInstance().getFeatureState(Feature.NON_FATAL_ERRORS) != Feature.FeatureState.ENABLED && reporter != null) {
                    reporter.flush();
                }
            }
        }

        HandlerRegistry registry = sdk.handlerRegistry;
        String type = event.type;
        if (type != null) {
            switch (type) {
                case "sdk_version": {
                    if (!event.value.equals("sdk_version_changed")) {
                        break;
                    }
                    SessionReporter reporter = SessionReporterProvider.getReporter();
                    if (reporter != null) {
                        reporter.flush();
                    }
                    registry.cache.clear();
                    SdkEventRecorder.INSTANCE.getStore().clear();
                    break;
                }
                case "featuresFetched": {
                    String value = event.value;
                    try {
                        JSONObject diagnostics = null;
                        if (value != null) {
                            // The event value carries the fetched features as JSON text; only its
                            // diagnostics object is used here.
                            diagnostics = new JSONObject(value).optJSONObject("diagnostics");
                            if (diagnostics != null) {
                                ThemeManager.getInstance();
                                // A diagnostics object without sync_interval gets 1440. The
                                // interval is stored in preferences, then the object is applied to
                                // each registered handler.
                                int syncInterval = diagnostics.optInt("sync_interval", 1440);
                                if (PrefsHolder.getInstance() != null) {
                                    PrefsHolder prefs = PrefsHolder.getInstance();
                                    SharedPreferences.Editor editor = prefs.editor;
                                    if (editor != null) {
                                        editor.putInt("ib_diagnostics_sync_interval", syncInterval);
                                        prefs.editor.apply();
                                    }
                                }
                                for (Object handler : registry.handlers) {
                                    ((DiagnosticsHandler) handler).applyConfig(diagnostics);
                                }
                            }
                        }
                        // No diagnostics configuration: drop what was collected so far
                        if (diagnostics == null) {
                            // This runs both when the value is null and when the JSON has no
                            // diagnostics object. Malformed JSON throws before this point, so the
                            // cleanup is skipped and only the error is reported.
                            SessionReporter reporter = SessionReporterProvider.getReporter();
                            if (reporter != null) {
                                reporter.flush();
                            }
                            registry.cache.clear();
                            DiagnosticsCleaner.clearAll();
                        }
                    } catch (Throwable e) {
                        // A null message is replaced by an empty string for both the error report
                        // and the log.
                        String message = e.getMessage();
                        AnnouncementDbHelper.reportError(0, message == null ? "" : message, e);
                        InstabugLog.warn("IBG-Core", message == null ? "" : message, e);
                        ErrorReporter.logError("Error in parsing Diagnostics", "IBG-Core", e);
                    }
                    break;
                }
                case "features": {
                    if (!event.value.equals("updated")) {
                        break;
                    }
                    SdkEventRecorder recorder = SdkEventRecorder.INSTANCE;
                    DiagnosticsStore store = recorder.getStore();
                    // Stored recordings are cleared only when the recorder's settings are disabled
                    // after a features update.
                    if (!recorder.getSettings().isEnabled() && store != null) {
                        store.clear();
                    }
                    break;
                }
                case "os_version": {
                    if (!event.value.equals("os_version_changed")) {
                        break;
                    }
                    SessionReporter reporter = SessionReporterProvider.getReporter();
                    if (reporter != null) {
                        reporter.flush();
                    }
                    registry.cache.clear();
                    // An OS version change gets the same reset as an SDK version change: flush the
                    // reporter, clear the handler cache and clear the recorder store.
                    SdkEventRecorder.INSTANCE.getStore().clear();
                    break;
                }
                case "app_token": {
                    if (!event.value.equals("app_token_changed")) {
                        break;
                    }
                    // An app token change also resets, but it clears the cache before flushing,
                    // unlike the version cases.
                    registry.cache.clear();
                    SessionReporter reporter = SessionReporterProvider.getReporter();
                    if (reporter != null) {
                        reporter.flush();
                    }
                    SdkEventRecorder.INSTANCE.getStore().clear();
                    break;
                }
                default:
                    break;
            }
        }
    }
}
