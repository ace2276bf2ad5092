package callbacks;

import android.app.Activity;

import java.lang.ref.WeakReference;

import ma.ActivityHost;

/**
 * A listener the SDK hooks into an activity (ma.ActivityRegisterTask): it holds the activity it is
 * registered on, weakly, until unregistered.
 */
public class ActivityHookListener {
    public final ActivityHost host;
    public volatile WeakReference<Activity> activity;

    public ActivityHookListener(ActivityHost host) {
        this.host = host;
    }

    public void register(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void unregister(Activity activity) {
        WeakReference<Activity> ref = this.activity;
        if (ref != null && ref.get() == activity) {
            this.activity = null;
        }
    }
}
