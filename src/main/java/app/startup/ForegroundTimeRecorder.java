package app.startup;

import android.content.SharedPreferences;

import settings.PreferencesCache;
import settings.ThemeManager;

/**
 * Helper {@link java.lang.Runnable} used for saving the current time in preferences
 * as the last foreground time.
 *
 */
public final class ForegroundTimeRecorder implements Runnable {

    /**
     * Stores wall-clock milliseconds under ib_last_foreground_time. Nothing is written when the
     * cache or its editor is null. commit() blocks until the write finishes.
     */
    @Override
    public final void run() {
        final ThemeManager themeManager = ThemeManager.getInstance();
        final long timestamp = System.currentTimeMillis();
        if (PreferencesCache.getInstance() != null) {
            final SharedPreferences.Editor editor = PreferencesCache.getInstance().editor;
            if (editor != null) {
                editor.putLong("ib_last_foreground_time", timestamp).commit();
            }
        }
    }
}
