/*
 * Exposes a constant, fixed at class initialization, that is true when the device runs API level
 * 27 or newer.
 */
package app.widget;

import android.os.Build;

public interface ApiLevelCheck {
    @Deprecated
    boolean isApi27OrLater = (Build.VERSION.SDK_INT >= 27);
}
