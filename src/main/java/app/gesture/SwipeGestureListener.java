/*
 * Turns flings into swipe callbacks on a SwipeListener and forwards confirmed single taps as
 * onTap. onDown returns true so the detector keeps tracking the gesture and can report a fling
 * later. onFling picks the dominant axis from the displacement between the two events. A swipe
 * needs more than 300 px of travel on that axis and a speed above 800. Vertical swipes must also
 * beat a second speed trigger: 3000 when AppVersion.isEnabled holds for the app context, otherwise
 * 6000.
 */
package app.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.api.AppContext;

import device.AppVersion;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final SwipeListener listener;

    public SwipeGestureListener(SwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent p1, MotionEvent p2, float velocityX, float velocityY) {

        final int SWIPE_THRESHOLD = 300;
        final int SWIPE_VELOCITY_THRESHOLD = 400;

        try {
            float diffY = p2.getY() - p1.getY();
            float diffX = p2.getX() - p1.getX();
            // Ties go to the vertical branch, so a diagonal of 400 by 400 px is judged as
            // vertical.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                // The velocity limit is doubled to 800, so a 350 px flick at 700 px/s is rejected
                // and the method returns false.
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD * 2) {
                    if (diffX > 0) {
                        listener.onSwipeRight();
                    } else {
                        listener.onSwipeLeft();
                    }
                } else {
                    return false;
                }
            } else {
                if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD * 2) {
                    // Screen y grows downward, so a positive diffY is a downward swipe.
                    if (diffY > 0) {
                        float velocityTrigger = 3000;
                        float defaultTrigger = 6000;
                        float trigger;
                        Context context = AppContext.getContext();
                        if (context != null) {
                            trigger = AppVersion.isEnabled(context) ? velocityTrigger : defaultTrigger;
                        } else {
                            trigger = defaultTrigger;
                        }
                        // A fling that passes the 800 check but misses this trigger, such as 2000
                        // px/s against 3000, still returns true without calling the listener.
                        if (Math.abs(velocityY) > trigger) {
                            listener.onSwipeDown();
                        }
                    } else {
                        float velocityTrigger = 3000;
                        float defaultTrigger = 6000;
                        float trigger;
                        Context context = AppContext.getContext();
                        if (context != null) {
                            trigger = AppVersion.isEnabled(context) ? velocityTrigger : defaultTrigger;
                        } else {
                            trigger = defaultTrigger;
                        }
                        if (Math.abs(velocityY) > trigger) {
                            listener.onSwipeUp();
                        }
                    }
                } else {
                    return false;
                }
            }
            return true;
        } catch (Exception exception) {
            // Do nothing
        }

        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        listener.onTap();
        return super.onSingleTapConfirmed(event);
    }
}
