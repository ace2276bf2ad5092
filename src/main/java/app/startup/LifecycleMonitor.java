package app.startup;

import android.app.Activity;

import java.lang.ref.WeakReference;

import androidx.fragment.app.Fragment;

import app.api.Feature;
import app.api.FeatureFlags;

/**
 * The activities the SDK sees (kept by {@link ActivityLifecycleTracker}), weakly referenced.
 */
public final class LifecycleMonitor {
    public static final LifecycleMonitor instance = new LifecycleMonitor();
    /** The current activity as a context (a gesture detector wants one from Android 11 on). */
    public static final java.util.function.Supplier<android.content.Context> contextProvider = () -> instance.getCurrentActivity();

    public volatile WeakReference<Activity> activityRef;
    public volatile WeakReference<Activity> foregroundActivity;
    /** The fragment resumed last, until a fragment pauses (see {@link FragmentLifecycleListener}). */
    public volatile WeakReference<Fragment> fragmentRef;
    /** The tab listeners that the fragments' views got, by fragment class. */
    public final app.bugreport.tasks.ReportingRequests reportingRequests = new app.bugreport.tasks.ReportingRequests();

    public Activity getCurrentActivity() {
        WeakReference<Activity> ref = activityRef;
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

    /** The SDK's own fragments (those its own screens host) are not tracked. */
    public static boolean isExcluded(Fragment fragment) {
        return fragment.getActivity() instanceof app.api.InternalActivity;
    }

    /** A resumed fragment's activity is the current one. */
    public static void trackHost(Activity activity) {
        instance.activityRef = new WeakReference<>(activity);
    }

    /** The views of the app's screens, recorded on resume while step tracking is on. */
    public final views.ViewHierarchyTracker viewTracker = new views.ViewHierarchyTracker();

    /** Lifecycle events are logged while user events are tracked. */
    public static boolean isLifecycleLoggingEnabled() {
        return isUserTrackingEnabled();
    }

    /** A resumed app screen is the current one and the one in front. */
    public static void notifyActivityResumed(Activity activity) {
        instance.activityRef = new WeakReference<>(activity);
        instance.foregroundActivity = new WeakReference<>(activity);
    }
}
