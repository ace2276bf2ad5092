package app.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.function.Consumer;

import app.startup.LifecycleMonitor;

/**
 * Runs what is registered on the app's own screen: at once when one of the app's screens (never
 * one of the SDK's) is in front, else when the next one resumes.
 */
public final class ActivityTracker {
    private static ActivityTracker instance;

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) instance = new ActivityTracker();
        return instance;
    }

    public void register(Runnable observer) {
        withAppScreen(AppContext.getApplicationContext(), activity -> observer.run());
    }

    /**
     * Hands [action] the app's screen in front (never one of the SDK's, nor one that is closing); with
     * none, the next of the app's screens that resumes.
     */
    public static void withAppScreen(Context context, Consumer<Activity> action) {
        Activity activity = LifecycleMonitor.instance.getTargetActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            action.accept(activity);
            return;
        }
        if (context == null) return;
        Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity resumed) {
                if (resumed instanceof InternalActivity) return;
                application.unregisterActivityLifecycleCallbacks(this);
                action.accept(resumed);
            }

            @Override public void onActivityCreated(Activity created, Bundle state) {}
            @Override public void onActivityStarted(Activity started) {}
            @Override public void onActivityPaused(Activity paused) {}
            @Override public void onActivityStopped(Activity stopped) {}
            @Override public void onActivitySaveInstanceState(Activity saved, Bundle state) {}
            @Override public void onActivityDestroyed(Activity destroyed) {}
        });
    }
}
