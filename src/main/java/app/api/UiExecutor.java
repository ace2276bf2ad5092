/*
 * Posts each runnable to a Handler on the main looper, so tasks run later on the main thread in
 * the order posted, even when execute is called from that thread.
 */
package app.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs the SDK's tasks on the main thread.
 */
public final class UiExecutor implements Executor {
    private static final UiExecutor instance = new UiExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static UiExecutor getInstance() {
        return instance;
    }

    @Override
    public void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
