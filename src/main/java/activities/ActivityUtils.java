package activities;

import android.app.Activity;

/**
 * Checks on the activity that a capture works on.
 */
public final class ActivityUtils {
    /** True when there is no activity or it is closing, so nothing more should be drawn from it. */
    public static boolean isFinishing(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** The SDK's own screens are left out of what a report captures. */
    public static boolean isExcluded(Activity activity) {
        return activity instanceof app.api.InternalActivity;
    }
}
