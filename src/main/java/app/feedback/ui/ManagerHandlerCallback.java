/*
 * Handles the timeout messages that SnackbarManager.scheduleTimeout posts on the main looper, with
 * the record as the message object. A timeout dismisses that record's snackbar with event 2, and
 * any other message code returns false as unhandled.
 */
package app.feedback.ui;

import android.os.Handler;
import android.os.Message;

public final class ManagerHandlerCallback implements Handler.Callback {
    public final SnackbarManager manager;

    public ManagerHandlerCallback(SnackbarManager manager) {
        this.manager = manager;
    }

    @Override public boolean handleMessage(Message message) {
        boolean result = false;
        switch (message.what) {
            case 0: // timeout
                SnackbarRecord currentRecord = (SnackbarRecord) message.obj;
                synchronized (manager.lock) {
                    // A record that is neither current nor next is stale, so its late timeout does
                    // nothing.
                    if (manager.current == currentRecord || manager.next == currentRecord) {
                        SnackbarManager.dispatchDismiss(currentRecord, 2);
                    }
                }
                result = true;
                break;
        }
        return result;
    }
}
