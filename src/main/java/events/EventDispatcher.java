/*
 * Reaches shared SDK state through the SdkEventRecorder instance. getStore returns its event
 * store, getIoExecutor reads the background IO executor while holding that recorder's monitor, and
 * flush queues an OnboardingTask on that executor.
 */
package events;

import java.util.concurrent.ThreadPoolExecutor;

import recording.SdkEventRecorder;
import storage.EventStore;
import app.threads.BackgroundExecutor;
import app.widget.OnboardingTask;

public final class EventDispatcher {
    public static EventStore getStore() {
        return SdkEventRecorder.instance.getStore();
    }

    public static ThreadPoolExecutor getIoExecutor() {
        ThreadPoolExecutor ioExecutor;
        synchronized (SdkEventRecorder.instance) {
            ioExecutor = BackgroundExecutor.getInstance().ioExecutor;
        }
        return ioExecutor;
    }

    public final void flush() {
        // The task is only queued here, so flush returns before the task has run.
        getIoExecutor().execute(new OnboardingTask(this, 3));
    }
}
