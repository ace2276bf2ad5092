/*
 * Records a PINCH event at the detector's focal point when a scale gesture begins.
 */
package touch;

import android.view.ScaleGestureDetector;

public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final GestureTracker tracker;


    public ScaleListener(GestureTracker tracker) {
        this.tracker = tracker;
    }


    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        GestureTracker.recordPosition("PINCH", detector.getFocusX(), detector.getFocusY());
        // Returning true lets the detector go on with the gesture.
        return true;
    }
    
}
