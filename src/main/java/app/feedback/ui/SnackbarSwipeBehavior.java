/*
 * Watches touches that land on the snackbar layout. A press removes the pending timeout message of
 * the matching current record, and a release or cancel schedules a new one. The isCurrent check
 * ties both steps to the callback this behavior was built with, so touches on a snackbar that is
 * only queued change nothing.
 */
package app.feedback.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.instabug.featuresrequest.ui.custom.SnackbarLayout;

/**
 * swipe to dismiss for the snackbar, pausing its timeout while it is touched
 */
public final class SnackbarSwipeBehavior extends SwipeDismissBehavior<SnackbarLayout> {
    public SnackbarCallback callback;

    public SnackbarSwipeBehavior(SnackbarManagerCallback callback) {
        this.callback = callback;
    }

    /**
     * Only SnackbarLayout views may be swiped away.
     */
    @Override public boolean canSwipeDismissView(View child) {
        return child instanceof SnackbarLayout;
    }

    @Override public boolean onInterceptTouchEvent(CoordinatorLayout parent, SnackbarLayout child, MotionEvent event) {
        // Touches outside the child's bounds leave the timeout alone.
        if (parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY())) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    // restart the timeout of the current snackbar
                    SnackbarManager manager = SnackbarManager.getInstance();
                    SnackbarCallback callback = this.callback;
                    synchronized (manager.lock) {
                        if (manager.current != null && manager.isCurrent(callback)) {
                            // The new timeout uses the record's full duration rather than the time
                            // left: a 2750 ms snackbar released after 2000 ms stays for another
                            // 2750 ms.
                            manager.scheduleTimeout(manager.current);
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_DOWN: {
                    // pause the timeout of the current snackbar
                    SnackbarManager manager = SnackbarManager.getInstance();
                    SnackbarCallback callback = this.callback;
                    synchronized (manager.lock) {
                        if (manager.current != null && manager.isCurrent(callback)) {
                            manager.handler.removeCallbacksAndMessages(manager.current);
                        }
                    }
                    break;
                }
            }
        }
        // Whether to intercept is still decided by SwipeDismissBehavior, so these timeout changes
        // never consume the event themselves.
        return super.onInterceptTouchEvent(parent, child, event);
    }
}
