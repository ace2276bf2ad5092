package flushing;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

import app.session4.StartupManager;
import events.SdkPausedEvent;

/**
 * The SDK core's (app.api.SdkCore) end of its running v3 session before the SDK's data is flushed
 * (app.tasks2.AppLaunchCleanupTask kind 2): prepare hands the v3 session manager the SDK's pause,
 * which finishes the running session, and flush waits until the manager's executor has handled
 * it, so the finished session is stored before the migration runs.
 */
public final class SessionFlusher {

    public void prepare() {
        StartupManager.postEvent(new SdkPausedEvent());
    }

    public void flush() {
        FutureTask<Void> handled = new FutureTask<>(() -> { }, null);
        ((Executor) StartupManager.lazyExecutor.getValue()).execute(handled);
        try {
            handled.get();
        } catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
