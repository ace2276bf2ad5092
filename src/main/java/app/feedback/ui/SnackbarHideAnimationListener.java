/*
 * Listener for the slide-out animation. When the slide starts, the message and a visible action
 * fade from opaque to transparent over 180 ms with no delay, so they are gone before the 250 ms
 * slide ends. When the slide ends, dismissView removes the view and lets a queued snackbar show.
 */
package app.feedback.ui;

import android.view.View;

import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

import anim.AnimationListenerAdapter;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewCompat;

public final class SnackbarHideAnimationListener extends AnimationListenerAdapter {
    public final Snackbar snackbar;

    public SnackbarHideAnimationListener(Snackbar snackbar, int event) {
        this.snackbar = snackbar;
    }

    @Override public void onAnimationStart() {
        SnackbarLayout contentLayout = this.snackbar.snackbarLayout;
        View message = contentLayout.messageView;
        if (message != null) {
            message.setAlpha(1f);
            ViewPropertyAnimatorCompat builder = ViewCompat.animate(contentLayout.messageView);
            builder.alpha(0.0f);
            builder.setDuration(180);
            builder.setStartDelay(0);
            builder.start();
        }
        View action = contentLayout.actionView;
        if (action != null && action.getVisibility() == View.VISIBLE) {
            contentLayout.actionView.setAlpha(1f);
            ViewPropertyAnimatorCompat builder = ViewCompat.animate(contentLayout.actionView);
            builder.alpha(0.0f);
            builder.setDuration(180);
            builder.setStartDelay(0);
            builder.start();
        }
    }

    /**
     * Removal waits for the end of the slide so that the view stays attached while it moves off
     * screen.
     */
    @Override public void onAnimationEnd() {
        this.snackbar.dismissView();
    }
}
