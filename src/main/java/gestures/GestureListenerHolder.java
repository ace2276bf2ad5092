package gestures;

import android.content.Context;
import android.view.GestureDetector;

import androidx.core.view.GestureDetectorCompat;

/**
 * A gesture detector and its listener, built off the main thread by
 * app.tasks2.AppLaunchCleanupTask kind 1 (from Android 11 on with the current activity as its
 * context); ready once both are set.
 */
public final class GestureListenerHolder {
    public final Context context;
    public volatile GestureListener listener;
    public volatile GestureDetectorCompat detector;
    public volatile boolean ready;

    public GestureListenerHolder(Context context) {
        this.context = context;
    }

    /** The holder's gestures; the detector's default answers. */
    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    }
}
