/*
 * Counts the app's currently started activities through Android's lifecycle callbacks and records
 * the wall-clock time of the first start; the other callbacks are empty.
 */
package app.startup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's started activities and keeps when the first one started.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public volatile Long firstStartTime;
    public volatile int activeCount;

    @Override
    public void onActivityStarted(Activity activity) {
        // Set on the first start this tracker sees and never cleared, so later starts keep that
        // time.
        if (firstStartTime == null) {
            firstStartTime = System.currentTimeMillis();
        }
        activeCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A stop with no counted start, as for an activity started before registration, leaves the
        // count at zero instead of negative.
        if (activeCount > 0) {
            activeCount--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
