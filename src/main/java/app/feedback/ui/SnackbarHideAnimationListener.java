package app.feedback.ui;

import android.view.View;

import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

import anim.AnimationListenerAdapter;

import h3.c2_2;
import h3.n0_2;

/**
 * Fades the message and any visible action out as the slide-out starts, and removes the snackbar
 * when it ends.
 */
public final class SnackbarHideAnimationListener extends AnimationListenerAdapter {
    public final Snackbar snackbar;

    public SnackbarHideAnimationListener(Snackbar snackbar, int event) {
        this.snackbar = snackbar;
    }

    @Override public void onAnimationStart() {
        SnackbarLayout contentLayout = this.snackbar.snackbarLayout;
        View message = contentLayout.messageView;
        if (message != null) {
            // Alpha is reset to opaque first, so the fade starts from a known value even if a show
            // fade was cut short.
            message.setAlpha(1f);
            c2_2 builder = n0_2.a(contentLayout.messageView);
            builder.a(0.0f);
            builder.c(180);
            builder.f(0);
            builder.g();
        }
        View action = contentLayout.actionView;
        // A hidden action view is left untouched.
        if (action != null && action.getVisibility() == View.VISIBLE) {
            contentLayout.actionView.setAlpha(1f);
            c2_2 builder = n0_2.a(contentLayout.actionView);
            builder.a(0.0f);
            builder.c(180);
            builder.f(0);
            builder.g();
        }
    }

    @Override public void onAnimationEnd() {
        // Removing the view also lets the manager promote a queued snackbar.
        this.snackbar.dismissView();
    }
}
