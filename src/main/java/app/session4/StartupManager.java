package app.session4;

import java.util.UUID;
import java.util.concurrent.Executor;

import app.session.events.BackgroundEvent;
import app.session.events.ForegroundEvent;
import app.session.events.SessionEvent;
import app.session.events.SessionFinished;
import app.session.events.SessionStarted;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The v3 session manager: the app coming to the foreground starts a session and going to the
 * background finishes it. Events are handled one at a time, in order, on the "v3-session"
 * executor; each new state goes to the session listener (SessionStateHolder).
 */
public final class StartupManager {
    public static final StartupManager INSTANCE = new StartupManager();
    public static final Lazy lazyExecutor = LazyKt.lazy(SessionExecutorProvider.INSTANCE);
    public static final Lazy lazyListener = LazyKt.lazy(SessionListenerProvider.INSTANCE);
    public static volatile SessionStarted currentSession;

    private StartupManager() {
    }

    public static void postEvent(SessionEvent event) {
        ((Executor) lazyExecutor.getValue()).execute(new SessionEventRunnable(event, 0));
    }

    public void handleEvent(SessionEvent event) {
        SessionStateListener listener = (SessionStateListener) lazyListener.getValue();
        if (event instanceof ForegroundEvent && currentSession == null) {
            currentSession = new SessionStarted(UUID.randomUUID().toString(), event.timestamp);
            listener.onSessionStateChanged(currentSession);
        } else if (event instanceof BackgroundEvent && currentSession != null) {
            currentSession = null;
            listener.onSessionStateChanged(SessionFinished.INSTANCE);
        }
    }
}
