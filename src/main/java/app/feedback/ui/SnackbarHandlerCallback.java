/*
 * Does the snackbar view work on the main looper for messages that carry a Snackbar. Code 0
 * attaches the view and slides it in. Code 1 slides the view out, or removes it at once when it
 * cannot animate. SnackbarManagerCallback posts both codes, so these view changes run on the main
 * thread.
 */
package app.feedback.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

import attach.AttachStateListener;
import swipe.SnackbarDismissListener;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewCompat;

public final class SnackbarHandlerCallback implements Handler.Callback {
    @Override public boolean handleMessage(Message message) {
        boolean result = false;
        switch (message.what) {
            case 0: // init, layout, gestures, then call show anim
                Snackbar snackbar = (Snackbar) message.obj;
                // A view that already has a parent is not added again; only the listeners below
                // are set again.
                if (snackbar.snackbarLayout.getParent() == null) { // layoutParams, gestures
                    ViewGroup.LayoutParams lp = snackbar.snackbarLayout.getLayoutParams();
                    if (lp instanceof CoordinatorLayout.LayoutParams) { // gesture
                        SwipeDismissBehavior behavior = new SnackbarSwipeBehavior(snackbar.managerCallback);
                        // Alpha starts fading at 10% of the swipe distance and reaches zero at
                        // 60%; the min/max clamps keep both values within 0 to 1 and leave these
                        // ones unchanged.
                        behavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.1f), 1.0f));
                        behavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f));
                        // Direction 0 is SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END.
                        behavior.setSwipeDirection(0);
                        behavior.setListener(new SnackbarDismissListener(snackbar));
                        ((CoordinatorLayout.LayoutParams) lp).setBehavior(behavior);
                    }
                    snackbar.parentView.addView(snackbar.snackbarLayout);
                }
                snackbar.snackbarLayout.setOnAttachStateChangeListener(new AttachStateListener(snackbar, 4));
                // Sliding in needs the view's height, so a view that is not laid out yet waits for
                // a layout pass through SnackbarLayoutListener.
                if (ViewCompat.isLaidOut(snackbar.snackbarLayout)) {
                    snackbar.animateIn();
                } else {
                    snackbar.snackbarLayout.setOnLayoutChangeListener(new SnackbarLayoutListener(snackbar));
                }
                result = true;
                break;
            case 1: // if visible and not being dragged, animate out; then remove the view
                Snackbar snackbar1 = (Snackbar) message.obj;
                int event = message.arg1;
                // Only a visible view that no swipe holds animates out; a hidden view, or one
                // whose drag state is not 0 (the idle state), goes straight to dismissView.
                if (snackbar1.snackbarLayout.getVisibility() == View.VISIBLE) {
                    boolean animating = true;
                    ViewGroup.LayoutParams lp = snackbar1.snackbarLayout.getLayoutParams();
                    if (lp instanceof CoordinatorLayout.LayoutParams) {
                        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) lp).getBehavior();
                        if (behavior instanceof SwipeDismissBehavior) {
                            if (((SwipeDismissBehavior) behavior).getDragState() != 0) {
                                animating = false; // view is being dragged
                            }
                        }
                    }
                    if (animating) {
                        ViewPropertyAnimatorCompat builder = ViewCompat.animate(snackbar1.snackbarLayout);
                        // Slides up by the full height over 250 ms, the reverse of animateIn;
                        // SnackbarHideAnimationListener removes the view when the slide ends.
                        builder.translationY(-snackbar1.snackbarLayout.getHeight());
                        builder.setInterpolator(Snackbar.SHOW_INTERPOLATOR);
                        builder.setDuration(250);
                        builder.setListener(new SnackbarHideAnimationListener(snackbar1, event));
                        builder.start();
                        result = true;
                        break;
                    }
                }
                snackbar1.dismissView();
                result = true;
                break;
        }
        // Codes other than 0 and 1 return false and leave the message unhandled.
        return result;
    }
}
