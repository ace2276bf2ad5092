/*
 * Wires a snackbar's swipe gestures to the shared SnackbarManager. A finished swipe dismisses the
 * snackbar, and drag-state changes adjust the manager's timeout under its lock.
 */
package swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import app.feedback.ui.Snackbar;
import app.feedback.ui.SnackbarManager;

/**
 * A swiped-away snackbar is dismissed (event 0); while it is dragged its timeout is paused, and
 * it restarts when the drag ends.
 */
public final class SnackbarDismissListener implements SwipeDismissBehavior.OnDismissListener {
    public final Snackbar snackbar;

    public SnackbarDismissListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public void onDismiss(View view) {
        snackbar.dispatchDismiss(0);
    }

    @Override
    public void onDragStateChanged(int state) {
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.lock) {
            // Dragging a snackbar that is not the manager's current one leaves the current
            // snackbar's timeout alone.
            if (manager.current == null || !manager.isCurrent(snackbar.managerCallback)) {
                return;
            }
            if (state == SwipeDismissBehavior.STATE_IDLE) {
                manager.scheduleTimeout(manager.current);
            } else {
                // The pending timeout is posted with the current record as its token, so removing
                // by that token pauses it.
                manager.handler.removeCallbacksAndMessages(manager.current);
            }
        }
    }
}
