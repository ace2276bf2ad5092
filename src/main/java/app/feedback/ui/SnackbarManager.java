/*
 * Process-wide singleton that holds the current and next snackbar records; the snackbar classes
 * read and write both under its lock. Its main-looper handler delivers each record's timeout to
 * ManagerHandlerCallback.
 */
package app.feedback.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class SnackbarManager {
    public final Object lock = new Object();
    public SnackbarRecord next;
    public SnackbarRecord current;
    public final Handler handler;
    public static SnackbarManager instance;

    public SnackbarManager() {
        this.handler = new Handler(Looper.getMainLooper(), new ManagerHandlerCallback(this));
    }

    public static synchronized SnackbarManager getInstance() {
        if (instance == null) instance = new SnackbarManager();
        return instance;
    }

    /**
     * Returns false when the record's callback has been garbage-collected; nothing is notified in
     * that case.
     */
    public static boolean dispatchDismiss(SnackbarRecord record, int event) {
        SnackbarCallback callback = (SnackbarCallback) record.callbackRef.get();
        if (callback != null) {
            callback.onDismiss(event);
            return true;
        }
        return false;
    }

    public void scheduleTimeout(SnackbarRecord record) {
        if (record == null) {
            return;
        }
        int duration = record.duration;
        // -2 never times out, other non-positive values use a preset duration
        if (duration == -2) {
            return;
        } if (duration <= 0) {
            // -1 maps to 1500 ms, and 0 or any other negative value, such as -3, maps to 2750 ms;
            // positive values are used as milliseconds.
            if (duration == -1) {
                duration = 1500;
            } else {
                duration = 2750;
            }
        }
        // Removing messages whose object is this record first keeps one pending timeout per
        // record, so a second call restarts the countdown instead of adding another one.
        this.handler.removeCallbacksAndMessages(record);
        Handler handler = this.handler;
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), duration);
    }

    public boolean isCurrent(SnackbarCallback callback) {
        return this.current != null && callback != null && this.current.callbackRef.get() == callback;
    }
}
