package app.form;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import preferences.SharedPreferences2;

/**
 * What a UI trace reads of the APM's settings: the APM's preferences (PrefsStore's, null without
 * the app's context) and the length of one display frame.
 */
public final class ProgressConfig {
    public final SharedPreferences2 prefs;
    private final float refreshRate;

    public ProgressConfig(Context context) {
        this.prefs = context == null ? null : new PrefsStore(context).prefs;
        Display display = context == null ? null
                : ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).getDisplay(Display.DEFAULT_DISPLAY);
        this.refreshRate = display == null || display.getRefreshRate() <= 0f ? 60f : display.getRefreshRate();
    }

    /** One frame at the display's refresh rate (60 Hz without one), in µs. */
    public float getFrameDuration() {
        return 1_000_000f / refreshRate;
    }
}
