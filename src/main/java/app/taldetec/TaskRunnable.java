/*
 * Runnable with two actions picked by kind. 0 starts the registry's hang detector with the app
 * context. Any other value inserts a user entry, if absent, keyed by ThemeManager's user id and
 * the session id.
 */
package app.taldetec;

import app.api.AppContext;
import app.persistence.UserTracker;
import hangregistry.ServiceRegistry;
import session.SessionIdProvider;
import theme.ThemeManager;

public final class TaskRunnable implements Runnable {
    // Selects which of the actions below this runnable performs.
    public final int kind;

    public TaskRunnable(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        int i = this.kind;
        switch (i) {
            case 0:
                ServiceRegistry serviceRegistry = ServiceRegistry.INSTANCE;
                ServiceRegistry.getHangDetector().start(AppContext.getContext());
                return;
            default:
                String userId = SessionIdProvider.sessionId;
                // Fails fast if the instance is missing.
                ThemeManager.getInstance().getClass();
                // Passes ThemeManager.getUserId() first and the value read from
                // SessionIdProvider.sessionId second.
                UserTracker.insertUserIfAbsent(ThemeManager.getUserId(), userId);
                return;
        }
    }
}
