package attach;

import android.view.View;

import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

import app.feedback.ui.Snackbar;
import app.feedback.ui.SnackbarManager;

/**
 * When the snackbar's view leaves the window while it is still the current snackbar, it is
 * dismissed with the given event, so the manager can show the next one.
 */
public final class AttachStateListener implements SnackbarLayout.OnAttachStateChangeListener {
    public final Snackbar snackbar;
    public final int event;

    public AttachStateListener(Snackbar snackbar, int event) {
        this.snackbar = snackbar;
        this.event = event;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        if (SnackbarManager.getInstance().isCurrent(snackbar.managerCallback)) {
            snackbar.dismissView();
        }
    }
}
