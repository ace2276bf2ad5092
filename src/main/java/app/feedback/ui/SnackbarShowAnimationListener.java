package app.feedback.ui;

import android.view.View;

import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

import anim.AnimationListenerAdapter;

import h3.c2_2;
import h3.n0_2;

public final class SnackbarShowAnimationListener extends AnimationListenerAdapter {
    public final Snackbar snackbar;

    public SnackbarShowAnimationListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /**
     * The message and any visible action start fully transparent and then fade in.
     */
    @Override public void onAnimationStart() {
        SnackbarLayout contentLayout = this.snackbar.snackbarLayout;
        View message = contentLayout.messageView;
        if (message != null) {
            message.setAlpha(0f);
            c2_2 builder = n0_2.a(contentLayout.messageView);
            builder.a(1.0f);
            builder.c(180);
            builder.f(70);
            builder.g();
        }
        View action = contentLayout.actionView;
        if (action != null && action.getVisibility() == View.VISIBLE) {
            contentLayout.actionView.setAlpha(0f);
            c2_2 builder = n0_2.a(contentLayout.actionView);
            builder.a(1.0f);
            builder.c(180);
            builder.f(70);
            builder.g();
        }
    }

    /**
     * The timeout is scheduled only after the slide-in ends, so the display time does not include
     * the animation.
     */
    @Override public void onAnimationEnd() {
        SnackbarManager manager = SnackbarManager.getInstance();
        SnackbarManagerCallback callback = snackbar.managerCallback;
        synchronized (manager.lock) {
            SnackbarRecord current = manager.current;
            if (current != null) {
                // Only a snackbar that is still current gets a timeout; one dismissed
                // mid-animation does not.
                if (manager.isCurrent(callback)) {
                    manager.scheduleTimeout(current);
                }
                manager.current = current;
            }
        }
    }
}
