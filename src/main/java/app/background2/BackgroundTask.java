/*
 * Runs one of two background jobs, chosen by the integer given to the constructor. Type 0 calls
 * CrashUploader.syncCrashes and then uploadCrashes on the application context. Any other value
 * measures how long StartupManager's current session has run and stores that time in shared
 * preferences under the session id. Failures on either path are logged and never rethrown. The
 * duration path builds a Kotlin-style Result by hand, so any failure is both reported through
 * AnnouncementDbHelper and logged.
 */
package app.background2;

import android.content.Context;
import android.content.SharedPreferences;

import app.api.AppContext;
import kotlin.Lazy;
import kotlin.Result;
import kotlin.Unit;
import app.prefs.store.SharedPreferencesStore;
import app.session4.StartupManager;

import logging.InstabugLog;

import com.instabug.library.util.TimeUtils;

import app.surveys.db.AnnouncementDbHelper;

import sessions.SessionEntry;
import sessions.SessionTiming;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import app.api.FirstSessionCacheCallback;
import app.api.SessionManager;

import io.reactivex.Completable;


public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run: 0 takes the crash path, and every other value takes the
     * session-duration path.
     */
    public final int taskType;

    public BackgroundTask(int i) {
        this.taskType = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                // A null context only logs a message, and nothing is synced or uploaded.
                if (AppContext.get() != null) {
                    try {
                        // Sync runs before upload, and both sit in one try, so an exception from
                        // syncCrashes also skips the upload. Either exception is logged under the
                        // "IBG-CR" tag.
                        CrashUploader.syncCrashes(AppContext.get());
                        CrashUploader.uploadCrashes(AppContext.get());
                    } catch (Exception e) {
                        InstabugLog.logThrowable("IBG-CR",
                                new StringBuilder("Error ").append(e.getMessage())
                                .append("occurred while uploading crashes").toString(), e);
                    }
                } else {
                    InstabugLog.log("IBG-CR", "Context was null while uploading Crashes");
                }
                return;
            default:
                {
                    StartupManager manager = StartupManager.INSTANCE;
                    // Stays null when nothing is written (no session, negative duration, no
                    // context or editor). It becomes Unit after the write is queued and a
                    // Result.Failure when anything throws, and only the Failure case reaches the
                    // reporting below.
                    Object result = null;
                    try {
                        SessionEntry session = StartupManager.currentSession;
                        if (session != null) {
                            SessionTiming timing = session.timing;
                            long resumeTime = timing.resumeTimeMicros;
                            // -1 marks a missing resume time; the start time is used instead
                            long startTime = resumeTime == -1L ? timing.startTimeMicros : resumeTime;
                            // Elapsed microseconds since resume, or since start. For example, a
                            // resume at 5,000,000 and a current time of 7,500,000 give 2,500,000.
                            // A negative result, meaning the clock is behind the stored time, is
                            // dropped to null so that nothing is stored.
                            Number duration = TimeUtils.currentTimeStampMicroSeconds() - startTime;
                            if (duration.longValue() < 0L) {
                                duration = null;
                            }
                            if (duration != null) {
                                long durationValue = duration.longValue();
                                Lazy lazyPreferences = SharedPreferencesStore.lazyStore;
                                Context context = AppContext.get();
                                // Mode 0 opens the file privately. Each session id is its own long
                                // key in "ibg_session_duration", so a later run for the same
                                // session overwrites the earlier duration.
                                SharedPreferences preferences = context == null ? null : context.getSharedPreferences("ibg_session_duration", 0);
                                SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
                                if (editor != null) {
                                    SharedPreferences.Editor updatedEditor = editor.putLong(session.id, durationValue);
                                    if (updatedEditor != null) {
                                        // apply writes to disk asynchronously, so a failed disk
                                        // write is not caught below.
                                        // Once it is cached, the first session is over (FirstSessionCacheCallback).
                                        Completable.fromAction(updatedEditor::apply).subscribe(new FirstSessionCacheCallback(SessionManager.instance));
                                        result = Unit.INSTANCE;
                                    }
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // Catching Throwable turns any error, including an Error, into a Failure
                        // that is handled below instead of escaping run.
                        result = ResultKt.createFailure(e);
                    }
                    // The message is appended straight after the fixed prefix, or nothing is
                    // appended when the message is null. The report uses code 0.
                    Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                    if (failure != null) {
                        String message = failure.getMessage();
                        AnnouncementDbHelper.reportError(0,
                                Intrinsics.stringPlus("Something went wrong while updating session duration",
                                message == null ? "" : message), failure);
                    }
                    // The same failure is pulled out a second time and logged under "IBG-Core"
                    // with the same text, so one error yields a report and a log entry.
                    Throwable loggedFailure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                    if (loggedFailure != null) {
                        String message = loggedFailure.getMessage();
                        InstabugLog.logThrowable("IBG-Core",
                                Intrinsics.stringPlus("Something went wrong while updating session duration",
                                message != null ? message : ""), loggedFailure);
                    }
                    return;
                }
        }
    }
}
