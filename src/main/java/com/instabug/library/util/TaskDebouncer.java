/*
 * Posts each task to the main looper after the window and cancels the one still waiting. The
 * surviving task then runs on the background executor.
 */
package com.instabug.library.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs only the last task given within the window, once the window has passed without another.
 */
public class TaskDebouncer {
    private final long windowMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public TaskDebouncer(long windowMillis) {
        this.windowMillis = windowMillis;
    }

    public synchronized void debounce(Runnable task) {
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        Runnable wrapped = new Runnable() {
            @Override
            public void run() {
                synchronized (TaskDebouncer.this) {
                    // A later debounce may already have replaced pending; clearing it only when it
                    // is still this one keeps the newer task cancellable. With a 300 ms window,
                    // calls at 0 and 100 ms run only the second task, at 400 ms.
                    if (pending == this) {
                        pending = null;
                    }
                }
                app.threads.BackgroundExecutor.execute(task);
            }
        };
        pending = wrapped;
        handler.postDelayed(wrapped, windowMillis);
    }
}
