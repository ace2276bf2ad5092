package app.api;

import app.session.events.BackgroundEvent;
import app.session.events.ForegroundEvent;
import app.session4.StartupManager;
import app.startup.PrimaryForegroundSource;
import user.SessionIdProvider;

/**
 * The SDK's session bookkeeping, made once when the SDK is built. When the user changes (logged
 * out, FeatureRefreshTask), the running session is handed over in three steps: prepare finishes
 * it, update takes a new session id and commit starts the new session while the app is in the
 * foreground. The v3 session manager (app.session4.StartupManager) runs both, in order.
 */
public final class SessionManager {
    public static volatile SessionManager instance;
    public final settings.ThemeManager settings;

    public SessionManager(settings.ThemeManager settings) {
        this.settings = settings;
    }

    public void prepare() {
        StartupManager.postEvent(new BackgroundEvent());
    }

    public void update() {
        SessionIdProvider.refresh();
    }

    public void commit() {
        if (PrimaryForegroundSource.instance.state.activeCount > 0) {
            StartupManager.postEvent(new ForegroundEvent(0));
        }
    }
}
