package app.render;

import logging.InstabugLog;
import reporting.ErrorReporter;

/**
 * What the SDK's executors (app.threads.ExceptionSafeRunnable, DispatchCallable) call when a task
 * fails: logExecutorError and, for an out-of-memory error, reportOutOfMemory of CoreHelpers.kt.
 * CoreHelpers.kt itself stays out of the build (see README), so these two stand here.
 */
public final class CoreHelpers {
    private CoreHelpers() {
    }

    /** Logs an error raised in a single thread executor. */
    public static void logExecutorError(Throwable throwable) {
        InstabugLog.error("IBG-Core", "Error in Single Thread Executor(" + Thread.currentThread().getName() + "). cause: " + throwable, throwable);
    }

    /** Reports an out of memory error as a non-fatal; a failure while reporting is logged. */
    public static void reportNonFatal(OutOfMemoryError error) {
        try {
            ErrorReporter.report(0, "OOM in Single Thread Executor(" + Thread.currentThread().getName() + "). cause: " + error, error);
        } catch (Throwable t) {
            logExecutorError(t);
        }
    }
}
