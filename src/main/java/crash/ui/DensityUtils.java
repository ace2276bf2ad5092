package crash.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Converts density-independent pixels to the screen's pixels, and schedules the SDK's UI tasks on
 * the main thread.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dpToPx(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Posts the task to the main thread; the task itself is the handle its caller keeps. */
    public static Runnable schedule(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
        return task;
    }
}
