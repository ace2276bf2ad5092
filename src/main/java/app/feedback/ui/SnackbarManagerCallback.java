/*
 * Turns manager decisions into messages on Snackbar's shared main-looper handler: code 0 shows the
 * snackbar, and code 1 hides it with the event code in arg1.
 */
package app.feedback.ui;

import android.os.Handler;

public final class SnackbarManagerCallback implements SnackbarCallback {
    public final Snackbar snackbar;

    public SnackbarManagerCallback(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    @Override public void onShown() {
        Snackbar.handler.sendMessage(Snackbar.handler.obtainMessage(0, snackbar));
    }

    @Override public void onDismiss(int event) {
        Snackbar.handler.sendMessage(Snackbar.handler.obtainMessage(1, event, 0, snackbar));
    }
}
