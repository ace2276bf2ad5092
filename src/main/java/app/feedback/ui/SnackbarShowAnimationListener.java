/*
 * Listener for the slide-in animation. When the slide starts, the message and a visible action
 * fade in. When it ends, the snackbar's timeout starts, provided the snackbar is still the current
 * record.
 */
package app.feedback.ui;

import android.view.View;

import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

import anim.AnimationListenerAdapter;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewCompat;

public final class SnackbarShowAnimationListener extends AnimationListenerAdapter {
    public final Snackbar snackbar;

    public SnackbarShowAnimationListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /**
     * The fades wait 70 ms and then run for 180 ms, so they finish at 70 + 180 = 250 ms, together
     * with the 250 ms slide.
     */
    @Override public void onAnimationStart() {
        SnackbarLayout contentLayout = this.snackbar.snackbarLayout;
        View message = contentLayout.messageView;
        if (message != null) {
            message.setAlpha(0f);
            ViewPropertyAnimatorCompat builder = ViewCompat.animate(contentLayout.messageView);
            builder.alpha(1.0f);
            builder.setDuration(180);
            builder.setStartDelay(70);
            builder.start();
        }
        View action = contentLayout.actionView;
        if (action != null && action.getVisibility() == View.VISIBLE) {
            contentLayout.actionView.setAlpha(0f);
            ViewPropertyAnimatorCompat builder = ViewCompat.animate(contentLayout.actionView);
            builder.alpha(1.0f);
            builder.setDuration(180);
            builder.setStartDelay(70);
            builder.start();
        }
    }

    /**
     * Scheduling here makes the display time count from the end of the slide; a snackbar that is
     * no longer current gets no timeout.
     */
    @Override public void onAnimationEnd() {
        SnackbarManager manager = SnackbarManager.getInstance();
        SnackbarManagerCallback callback = snackbar.managerCallback;
        synchronized (manager.lock) {
            SnackbarRecord current = manager.current;
            if (current != null) {
                if (manager.isCurrent(callback)) {
                    manager.scheduleTimeout(current);
                }
                manager.current = current;
            }
        }
    }
}
