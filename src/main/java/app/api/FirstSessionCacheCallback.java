/*
 * Observes the completion of a session-caching operation. On success it sets the persisted
 * first-session flag to false, so later launches are not treated as first sessions. On error it
 * only logs, and the flag keeps its stored value.
 */
package app.api;

import android.content.SharedPreferences;

import logging.SdkLog;

import settings.SettingsStore;
import settings.ThemeManager;

import io.reactivex.observers.DisposableCompletableObserver;

public final class FirstSessionCacheCallback extends DisposableCompletableObserver {
    public final SessionManager sessionManager;

    public FirstSessionCacheCallback(SessionManager sessionManager) {
        super();
        this.sessionManager = sessionManager;
    }

    @Override
    public final void onError(Throwable th) {
        SdkLog.error("IBG-Core", "Error while caching session", th);
    }

    @Override
    public final void onComplete() {
        this.sessionManager.getClass();
        ThemeManager i = ThemeManager.getInstance();
        i.getClass();
        // If the settings store or its editor is not yet available, nothing is written and the
        // flag keeps its stored value. apply() writes asynchronously.
        if (SettingsStore.getInstance() != null) {
            SharedPreferences.Editor editor = SettingsStore.getInstance().editor;
            if (editor != null) {
                editor.putBoolean("ib_is_first_session", false).apply();
            }
        }
    }
}
