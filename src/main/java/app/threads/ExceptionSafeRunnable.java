/*
 * Wraps a Runnable so that nothing it throws escapes run(). Each throwable is logged, and an
 * OutOfMemoryError is also reported as non-fatal.
 */
package app.threads;

import app.render.CoreHelpers;

public final class ExceptionSafeRunnable implements Runnable {
    public final Runnable task;

    public ExceptionSafeRunnable(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public final void run() {
        try {
            Runnable runnable = this.task;
            // A null task makes run() a no-op.
            if (runnable != null) {
                runnable.run();
            }
        } catch (Throwable th) {
            CoreHelpers.logExecutorError(th);
            if (th instanceof OutOfMemoryError) {
                CoreHelpers.reportNonFatal((OutOfMemoryError) th);
            }
        }
    }
}
