/*
 * Carries the snackbar that SnackbarHandlerCallback registers on a layout that has not been laid
 * out yet.
 */
package app.feedback.ui;

import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

public final class SnackbarLayoutListener implements SnackbarLayout.OnLayoutChangeListener {
    public final Snackbar snackbar;

    public SnackbarLayoutListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }
}
