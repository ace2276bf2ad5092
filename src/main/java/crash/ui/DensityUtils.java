package crash.ui;

import android.content.Context;

/**
 * Converts the SDK's sizes in dp to pixels of the given context's display.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dpToPx(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
