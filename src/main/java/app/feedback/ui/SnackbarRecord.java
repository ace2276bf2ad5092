/*
 * Pairs a display duration with a weak reference to a snackbar's callback; once that reference is
 * cleared, the manager skips the snackbar.
 */
package app.feedback.ui;

import java.lang.ref.WeakReference;

public final class SnackbarRecord {
    public int duration;
    public final WeakReference callbackRef;

    public SnackbarRecord(int duration, SnackbarManagerCallback callback) {
        this.callbackRef = new WeakReference(callback);
        this.duration = duration;
    }
}
