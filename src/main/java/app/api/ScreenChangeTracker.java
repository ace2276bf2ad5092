package app.api;

import android.app.Activity;

import java.lang.ref.Reference;

/** The app's screen that resumed last, and how many times the app went from one screen to another. */
public final class ScreenChangeTracker {
    private static ScreenChangeTracker instance;
    public volatile Reference<Activity> lastActivity;
    public volatile int screenChanges;

    public static synchronized ScreenChangeTracker getInstance() {
        if (instance == null) instance = new ScreenChangeTracker();
        return instance;
    }

    public void onScreenChanged() {
        screenChanges++;
    }
}
