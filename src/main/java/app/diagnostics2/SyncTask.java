/*
 * Runs one of two jobs chosen by mode. Mode 0 syncs stored diagnostics for a MessageEventListener
 * payload; any other value detaches a frame-metrics listener from an ActivityFramesTracker
 * payload. The payload must match the mode, or the cast in run throws. Mode 0 reads the sync
 * interval and the last sync time from ShareLauncher's preferences, sends the traces only once the
 * interval has passed, and never lets a send failure escape run.
 */
package app.diagnostics2;

import android.app.Activity;

import androidx.core.app.FrameMetricsAggregator;

import kotlin.Unit;

import app.background.ProgressConfig;
import app.chat.ui.DiagnosticsHandler;

import java.lang.ref.WeakReference;
import java.util.List;

import logging.SdkLogger;

import kotlin.jvm.internal.Intrinsics;

import prefs.SharedPreferences2;

import kotlin.ResultKt;

import settings.ShareLauncher;
import settings.ThemeManager;

import sync.SyncLocks;

public final class SyncTask implements Runnable {
    public final int mode;
    public final Object payload;

    public SyncTask(Object obj, int i) {
        this.mode = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Syncs the stored diagnostics once the configured interval has passed
                MessageEventListener messageEventListener = (MessageEventListener) this.payload;
                Intrinsics.checkNotNullParameter(messageEventListener, "this$0");
                DiagnosticsHandler diagnosticsHandler;
                synchronized (SyncLocks.lock) {
                    diagnosticsHandler = new DiagnosticsHandler();
                }
                // The listener's target must be a ProgressConfig, which is what its no-argument
                // constructor makes.
                ProgressConfig progressConfig = (ProgressConfig) messageEventListener.target;
                List list = (List) diagnosticsHandler.traces;
                Intrinsics.checkNotNullExpressionValue(ThemeManager.getInstance(), "getInstance()");
                ShareLauncher shareLauncher = ShareLauncher.getInstance();
                // sync interval in minutes
                int i = 1440;
                if (shareLauncher != null) {
                    SharedPreferences2 preferences = ShareLauncher.getInstance().preferences;
                    if (preferences != null) {
                        // Defaults to 1440 minutes, one day, when there is no ShareLauncher or no
                        // preferences.
                        i = preferences.getInt("ib_diagnostics_sync_interval", 1440);
                    }
                }
                long currentTimeMillis = System.currentTimeMillis();
                Intrinsics.checkNotNullExpressionValue(ThemeManager.getInstance(), "getInstance()");
                long lastSync;
                // With no ShareLauncher, lastSync is now, so almost no time has passed and nothing
                // is sent; with a launcher but no preferences, lastSync is 0 and the interval
                // always counts as passed.
                if (ShareLauncher.getInstance() != null) {
                    SharedPreferences2 preferences = ShareLauncher.getInstance().preferences;
                    lastSync = 0L;
                    if (preferences != null) {
                        lastSync = preferences.getLong("ib_non_fatals_last_sync", 0L);
                    }
                } else {
                    lastSync = System.currentTimeMillis();
                }
                // Casting to long before multiplying keeps large intervals from overflowing int.
                // Example: 1440 minutes is 86,400,000 ms, so a last sync 3 hours ago (10,800,000
                // ms) is too recent and the list is cleared.
                if (currentTimeMillis - lastSync < ((long) i) * 60000) {
                    list = null;
                }
                if (list != null) {
                    SdkLogger.debug("IBG-Core", "Sync Interval Passed syncing some exceptions");
                    Object result;
                    try {
                        DiagnosticsHandler.sendDiagnostics(progressConfig, list);
                        result = Unit.INSTANCE;
                    } catch (Throwable th) {
                        // Any Throwable from sending, not only exceptions, becomes a Result
                        // failure instead of escaping run.
                        result = ResultKt.createFailure(th);
                    }
                    Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
                    // The error is logged only when progressConfig is non-null; either way run
                    // returns without rethrowing.
                    if (error != null && progressConfig != null) {
                        SdkLogger.error("IBG-Core", "Something went wrong while syncing Diagnostics", error);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Detaches the frame metrics listener from the tracked activities
                FrameMetricsAggregator.FrameMetricsApi24Impl metricsImpl = ((io.sentry.android.core.ActivityFramesTracker) this.payload).frameMetricsAggregator.mInstance;
                // The list is walked backwards so that removing index size does not shift entries
                // still to be visited.
                for (int size = metricsImpl.mActivities.size() - 1; size >= 0; size--) {
                    WeakReference<Activity> weakReference = (WeakReference<Activity>) metricsImpl.mActivities.get(size);
                    Activity activity = weakReference.get();
                    // Entries whose activity has been collected stay in the list; only live
                    // activities are detached and removed.
                    if (weakReference.get() != null) {
                        activity.getWindow().removeOnFrameMetricsAvailableListener(metricsImpl.mListener);
                        metricsImpl.mActivities.remove(size);
                    }
                }
                return;
        }
    }
}
