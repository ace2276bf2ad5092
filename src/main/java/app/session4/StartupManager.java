package app.session4;

import java.util.UUID;
import java.util.concurrent.Executor;

import app.anr.EventPublisher;
import app.experiments.SessionExperiments;
import app.session.events.BackgroundEvent;
import app.session.events.ForegroundEvent;
import app.session.events.SessionEvent;
import app.session.events.SessionFinished;
import app.session.events.SessionStarted;
import encryption.EncryptionState;
import events.SdkPausedEvent;
import kotlin.Lazy;
import kotlin.LazyKt;
import sessions.SessionEntry;
import sessions.SessionTiming;

/**
 * The v3 session manager: the app coming to the foreground starts a session and going to the
 * background (or the SDK's pause, events.SdkPausedEvent) finishes it, after which its duration is
 * stored (ExecutorDispatchRunnable). Events are handled one at a time, in order, on the
 * "v3-session" executor; each new state goes to the session listener (SessionStateHolder), then
 * the core hears it as its session event (session/started, session/finished: the bug plugin's
 * CoreEventReceiver, the visual user steps' SessionStateListener), and a started session's
 * experiments are stored with it (SessionExperiments). currentSession stays the last session once
 * it finished.
 */
public final class StartupManager {
    public static final StartupManager INSTANCE = new StartupManager();
    public static final Lazy lazyExecutor = LazyKt.lazy(SessionExecutorProvider.INSTANCE);
    public static final Lazy lazyListener = LazyKt.lazy(SessionListenerProvider.INSTANCE);
    public static final Lazy lazyStorage = LazyKt.lazy(SessionStorageProvider.INSTANCE);
    public static final Lazy lazyExperimentsExecutor = LazyKt.lazy(ExperimentsExecutorProvider.INSTANCE);
    public static final Lazy lazyExperiments = LazyKt.lazy(SessionExperimentsProvider.INSTANCE);
    public static volatile SessionEntry currentSession;
    private static boolean running;

    private StartupManager() {
    }

    public static void postEvent(SessionEvent event) {
        ((Executor) lazyExecutor.getValue()).execute(new SessionEventRunnable(event, 0));
    }

    public void handleEvent(SessionEvent event) {
        SessionStateListener listener = (SessionStateListener) lazyListener.getValue();
        if (event instanceof ForegroundEvent && !running) {
            running = true;
            currentSession = new SessionEntry(UUID.randomUUID().toString(), new SessionTiming(event.timestamp, -1L));
            listener.onSessionStateChanged(new SessionStarted(currentSession.id, event.timestamp));
            EventPublisher.publish(new EncryptionState("session", "started"));
            ((SessionExperiments) lazyExperiments.getValue()).storeFor(event.timestamp);
        } else if ((event instanceof BackgroundEvent || event instanceof SdkPausedEvent) && running) {
            running = false;
            new ExecutorDispatchRunnable().run();
            listener.onSessionStateChanged(SessionFinished.INSTANCE);
            EventPublisher.publish(new EncryptionState("session", "finished"));
        }
    }
}
