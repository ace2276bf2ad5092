/*
 * Turns Android gesture callbacks into named events through GestureTracker.recordEvent. Flags on
 * the shared tracker make long press and double tap record only once while they stay set. A double
 * tap first removes the last step from the EventReporter's steps, so it replaces that step. The
 * latest down event is kept for flings that arrive without an end event.
 */
package touch;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.surveys.db.AnnouncementDbHelper;
import app.drametec.EventReporter;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

    public final GestureTracker tracker;
    
    /**
     * Stays null until the first onDown, so a fling before any down records with a null event.
     */
    public MotionEvent lastDownEvent;


    public GestureListener(GestureTracker tracker) {
        this.tracker = tracker;
    }
    
    
    @Override
    public boolean onDown(MotionEvent e) {
        lastDownEvent = e;
        return super.onDown(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // Only report once.
        if (!tracker.longPressed) {
            GestureTracker.recordEvent("LONG_PRESS", e);
            tracker.longPressed = true;
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Only report tap step once.
        if (tracker.doubleTapped) return false;

        EventReporter reporter = EventReporter.getInstance();
        try {
            // If removal fails, the error is logged and the double tap is still recorded.
            reporter.steps.removeLastStep();
        } catch (Exception ex) {
            AnnouncementDbHelper.logError(0, "Error while removing last tap step", ex);
        }

        // Report that instead.
        GestureTracker.recordEvent("DOUBLE_TAP", e);
        tracker.doubleTapped = true;
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Returning false leaves the tap unconsumed and records nothing for it.
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Fall back to the last down event when the end event is missing.
        if (e2 == null) {
            e2 = lastDownEvent;
        }
        GestureTracker.recordEvent("FLING", e2);
        return false;
    }
    
}
