/*
 * Executor that posts each runnable to a Handler on the main looper. The runnable therefore runs
 * later on the main thread, even when execute is called from it.
 */
package app.threads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
