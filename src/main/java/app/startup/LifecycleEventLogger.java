/*
 * A lazily created, lock-guarded singleton that writes each lifecycle event as a debug line
 * "screen: event" under the IBG-Core tag.
 */
package app.startup;

import logging.InstabugLog;

/** Logs the app's activity lifecycle events. */
public final class LifecycleEventLogger {
    private static LifecycleEventLogger instance;

    public static synchronized LifecycleEventLogger getInstance() {
        if (instance == null) instance = new LifecycleEventLogger();
        return instance;
    }

    public void logEvent(String screenName, String event) {
        InstabugLog.d("IBG-Core", screenName + ": " + event);
    }
}
