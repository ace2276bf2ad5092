package app.startup;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.api.Feature;
import app.api.FeatureFlags;

/**
 * The activities the SDK sees (kept by {@link ActivityLifecycleTracker}), weakly referenced.
 */
public final class LifecycleMonitor {
    public static final LifecycleMonitor instance = new LifecycleMonitor();

    public volatile WeakReference<Activity> currentActivity;
    public volatile WeakReference<Activity> foregroundActivity;

    public Activity getCurrentActivity() {
        WeakReference<Activity> ref = currentActivity;
        return ref == null ? null : ref.get();
    }

    /** The app's own screen in front, never one of the SDK's. */
    public Activity getTargetActivity() {
        WeakReference<Activity> ref = foregroundActivity;
        return ref == null ? null : ref.get();
    }

    public static boolean isUserTrackingEnabled() {
        return FeatureFlags.getInstance().getFeatureState(Feature.USER_EVENTS) == Feature.FeatureState.ENABLED;
    }

    public static boolean isEventReportingEnabled() {
        return app.api.AppContext.isEnabled() && isUserTrackingEnabled();
    }

    public static boolean isStepTrackingEnabled() {
        return FeatureFlags.getInstance().getFeatureState(Feature.REPRO_STEPS) == Feature.FeatureState.ENABLED;
    }
}
