package storage;

import logging.InstabugLog;

/**
 * The APM's log of what it does with its stored data (app.messaging.BackgroundTask: "Clearing
 * cached APM network logs").
 */
public final class DataStore {
    public void log(String message) {
        InstabugLog.d("IBG-APM", message);
    }
}
