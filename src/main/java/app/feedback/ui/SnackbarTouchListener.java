/*
 * Requests this snackbar's dismissal with event 3 when a touch on it is released; returning false
 * leaves the touch unconsumed, so other handlers still see it.
 */
package app.feedback.ui;

import android.view.MotionEvent;
import android.view.View;

public final class SnackbarTouchListener implements View.OnTouchListener {
    public final Snackbar snackbar;

    public SnackbarTouchListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            snackbar.dispatchDismiss(3);
        }
        return false;
    }
}
