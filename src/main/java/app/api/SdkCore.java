package app.api;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.startup.ActivityLifecycleTracker;
import disposables.Disposable;

/**
 * The SDK's core for one application: its context, state and lifecycle hooks.
 */
public class SdkCore {
    public final Application application;
    public volatile Disposable foregroundStatusDisposable;
    public volatile boolean started;
    public final Handler foregroundHandler = new Handler(Looper.getMainLooper());
    public final AppInitializer startupTask;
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

    /** Starts tracking the app's activities, once. */
    public synchronized void prepare() {
        if (lifecycleTracker == null) {
            lifecycleTracker = new ActivityLifecycleTracker();
            application.registerActivityLifecycleCallbacks(lifecycleTracker);
        }
    }

    /** Saves the feature states the build set. */
    public void finishSetup() {
        FeatureFlags.getInstance().persist(getContext());
    }

    /** The network came up: run what waited for it. */
    public void onActivated() {
        if (!started) {
            startupTask.start();
            started = true;
        }
    }
}
