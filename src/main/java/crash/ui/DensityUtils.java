package crash.ui;

import android.content.Context;

/**
 * Converts density-independent pixels to the screen's pixels.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dpToPx(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
