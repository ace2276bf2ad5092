package anr.report;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen measurements for the SDK's screens.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** The full size of the activity's display, system bars included. */
    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }
}
