/*
 * Gesture listener that starts a ripple on the held IbFrRippleView from the long-press event and
 * then marks that view as long-pressed.
 */
package app.feedback.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.instabug.featuresrequest.ui.custom.IbFrRippleView;

/**
 * a simple implementation of onLongPress, and return true always
 * for the other callbacks
 */
public final class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final IbFrRippleView rippleView;

    public RippleGestureListener(IbFrRippleView ripple) {
        this.rippleView = ripple;
    }

    /**
     * Both single-tap callbacks return true, which reports the taps to the GestureDetector as
     * handled.
     */
    @Override public boolean onSingleTapUp(MotionEvent event) {
        return true;
    }
    @Override public boolean onSingleTapConfirmed(MotionEvent event) {
        return true;
    }
    @Override public final void onLongPress(MotionEvent event) {
        super.onLongPress(event);
        rippleView.startRipple(event);
        rippleView.setLongPressed(true);
    }
}
