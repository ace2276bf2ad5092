package app.api;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.anr.EventPublisher;
import app.diagnostics2.HandlerRegistry;
import events.EventDispatcher;
import flushing.SessionFlusher;
import app.startup.ActivityLifecycleTracker;
import app.session4.SessionLifecycleObserver;
import app.startup.PrimaryForegroundSource;
import app.state2.VersionStateRegistry;
import app.threads.BackgroundExecutor;
import com.instabug.library.networkv2.NetworkManager;
import mi.FeatureRequestSender;
import mi.FeatureRequestTask;
import io.reactivex.disposables.Disposable;
import encryption.EncryptionState;
import holders.StateHolder;
import onboarding.WelcomeMessageState;
import pools.ThreadPoolProvider;
import settings.SettingsStore;

/**
 * The SDK's core for one application: its context, state and lifecycle hooks.
 */
public class SdkCore extends InstabugDelegate {
    public final Application application;
    public volatile Disposable foregroundStatusDisposable;
    public volatile boolean started;
    public final Handler foregroundHandler = new Handler(Looper.getMainLooper());
    public final AppInitializer startupTask;
    /** The diagnostics' configuration readers. */
    public final HandlerRegistry handlerRegistry = new HandlerRegistry();
    /** Hears the core events (startup.StartupTask hands them on). */
    public final SdkEventListener eventListener = new SdkEventListener(this);
    /** Drops the SDK's recorded events (sdk_events) on a flush (DeferredFlushTask, the SDK's pause). */
    public final EventDispatcher eventDispatcher = new EventDispatcher();
    /** Ends the running v3 session before the SDK's data is flushed (DeferredFlushTask). */
    public final SessionFlusher sessionFlusher = new SessionFlusher();
    /** The session bookkeeping the build made (SdkBuildTask). */
    public SessionManager sessionManager;
    private ActivityLifecycleTracker lifecycleTracker;

    public SdkCore(Application application) {
        this.application = application;
        this.startupTask = AppInitializer.getInstance();
    }

    public Context getContext() {
        return application.getApplicationContext();
    }

    public void setState(SdkState state) {
        SdkStateManager.getInstance().setState(state);
    }

    /**
     * Starts tracking the app's activities (and, through them, the v3 sessions) and the network,
     * once; the network coming up is published as the core event network/activated. The enabled
     * features are fetched then (mi.FeatureRequestTask), and the SDK's network and SDK logs kept to
     * their newest rows (LogTrimmer). A changed app token, OS version or SDK version since the last
     * start is published as a core event (VersionStateRegistry), before the migrations store the
     * SDK version.
     */
    public synchronized void prepare() {
        if (lifecycleTracker == null) {
            lifecycleTracker = new ActivityLifecycleTracker();
            application.registerActivityLifecycleCallbacks(lifecycleTracker);
            application.registerActivityLifecycleCallbacks(PrimaryForegroundSource.instance.state);
            application.registerActivityLifecycleCallbacks(SessionLifecycleObserver.instance);
            application.registerComponentCallbacks(SessionLifecycleObserver.instance);
            ConnectivityManager connectivity = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                connectivity.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        EventPublisher.publish(new EncryptionState("network", "activated"));
                    }
                });
            }
            new FeatureRequestTask(new FeatureRequestSender(new NetworkManager())).fetch();
            BackgroundExecutor.execute(new LogTrimmer(0));
            new VersionStateRegistry().checkChanges(Build.VERSION.SDK_INT);
        }
    }

    /**
     * Once the SDK is built enabled, on its first session (the "instabug" preference
     * ib_is_first_session, cleared when that session is cached: FirstSessionCacheCallback), waits
     * for the app's own screen to come to the front (core event foreground_status) to show the
     * welcome message in the state set (ForegroundStatusTask), while this core is the built SDK's;
     * an invocation first ends the wait.
     */
    public synchronized void awaitForegroundForWelcomeMessage() {
        SettingsStore settings = SettingsStore.getInstance();
        if (foregroundStatusDisposable != null || settings == null || !AppContext.isEnabled()
                || SettingsStore.welcomeMessageState == WelcomeMessageState.DISABLED
                || !settings.prefs.getBoolean("ib_is_first_session", true)) {
            return;
        }
        StateHolder holder = new StateHolder(this, SettingsStore.welcomeMessageState);
        foregroundStatusDisposable = ThreadPoolProvider.getInstance().submit(event -> {
            if (AppContext.getInstance() != null && AppContext.getInstance().core == this) {
                foregroundHandler.post(new ForegroundStatusTask(holder, event));
            }
        });
    }

    /** Saves the feature states the build set. */
    public void finishSetup() {
        FeatureFlags.getInstance().persist(getContext());
    }

    /** The network came up: upload the SDK's pending logs. */
    public void onActivated() {
        BackgroundExecutor.execute(new LogSyncTask(this)::run);
    }
}
