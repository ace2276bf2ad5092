package tasks;

import android.os.Handler;
import android.os.Looper;

import app.anr.AnrDetectorThread;
import app.api.AppContext;
import app.anr.AnrManager;
import app.anr.ClipsSelectionState;
import app.anr2.AnrReport;
import app.ui.text.AppStateChecker;
import anr.report.AnrReports;
import logging.InstabugLog;
import sessions.ReportSession;
import user.SessionIdProvider;

/**
 * Kind 1 is the ANR detector's loop: it posts its probe to the main thread and waits the
 * threshold; a probe the main thread has not run by then is a stall, reported once (AnrReports
 * builds the report, AnrManager saves it) until the main thread answers again. The loop ends
 * when the detector thread is interrupted or the SDK is no longer enabled.
 */
public final class IndexedRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public IndexedRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            detectAnrs((AnrDetectorThread) owner);
        }
    }

    static void detectAnrs(AnrDetectorThread thread) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        ClipsSelectionState probe = thread.reporter;
        boolean reported = false;
        thread.ready = true;
        while (!thread.interrupted && !thread.isInterrupted() && AppContext.isEnabled()) {
            if (probe.answered) {
                reported = false;
                probe.arm();
                mainHandler.post(probe);
            }
            try {
                Thread.sleep(AppStateChecker.getThreshold());
            } catch (InterruptedException e) {
                return;
            }
            if (!probe.answered && !reported) {
                reported = true;
                StackTraceElement[] mainStack = Looper.getMainLooper().getThread().getStackTrace();
                String where = mainStack.length > 0 ? mainStack[0].toString() : "unknown";
                InstabugLog.d("IBG-CR", "ANR detected, main thread at " + where);
                AnrReport report = AnrReports.createAnrReport("Main thread blocked at " + where,
                        "The main thread did not respond for " + AppStateChecker.getThreshold() + " ms.",
                        new ReportSession(SessionIdProvider.getUUID()));
                if (report != null) {
                    AnrManager.saveAnr(report);
                }
            }
        }
    }
}
