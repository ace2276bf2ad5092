package touch;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import app.drametec.EventReporter;

/**
 * Turns a window's touches into visual user steps: its GestureListener and ScaleListener report
 * long presses, double taps, flings and pinches, at most one long press and one double tap per
 * touch.
 */
public final class GestureTracker {
    public volatile boolean longPressed;
    public volatile boolean doubleTapped;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public GestureTracker(Context context) {
        gestureDetector = new GestureDetector(context, new GestureListener(this));
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
    }

    public void onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            longPressed = false;
            doubleTapped = false;
        }
        gestureDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);
    }

    public static void recordEvent(String type, MotionEvent event) {
        if (event != null) {
            recordPosition(type, event.getX(), event.getY());
        }
    }

    /** A step of the current session: the gesture and where on the screen it happened. */
    public static void recordPosition(String type, float x, float y) {
        EventReporter.getInstance().reportEvent(type, Math.round(x) + "," + Math.round(y), null);
    }
}
