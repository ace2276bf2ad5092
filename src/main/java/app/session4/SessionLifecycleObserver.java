/*
 * Turns Android activity and memory callbacks into foreground and background events posted to
 * StartupManager. A static isFirstResume flag pairs these events. The first resume after startup,
 * or after a background event, posts one ForegroundEvent and clears the flag. Each background
 * event sets the flag again, so the next resume reports foreground anew. Background is signalled
 * when an activity stops while PrimaryForegroundSource reports zero active and DeviceState reports
 * the app in foreground, or when memory is trimmed at level 20. The other callbacks do nothing.
 */
package app.session4;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import app.api.AppContext;
import app.device.DeviceState;
import app.session.events.BackgroundEvent;
import app.session.events.ForegroundEvent;
import app.startup.PrimaryForegroundSource;

public final class SessionLifecycleObserver implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    public static final SessionLifecycleObserver instance = new SessionLifecycleObserver();
    /**
     * Starts true, so the very first resume in the process posts a foreground event.
     */
    public static boolean isFirstResume = true;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        boolean forceEvent = isFirstResume;
        if (forceEvent) {
            StartupManager.postEvent(new ForegroundEvent(0));
            isFirstResume = false;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Context context = AppContext.getApplicationContext();
        // A null application context counts as not in foreground, so no event is posted on this
        // stop.
        boolean isAppInForeground = context == null ? false : DeviceState.isAppInForeground(context);

        if (PrimaryForegroundSource.instance.state.activeCount == 0 && isAppInForeground) {
            StartupManager.postEvent(new BackgroundEvent());
            isFirstResume = true;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public final void onLowMemory() {

    }

    @Override
    public final void onTrimMemory(int level) {
        // 20 is TRIM_MEMORY_UI_HIDDEN: the app's UI is no longer visible.
        if (level == 20) {
            StartupManager.postEvent(new BackgroundEvent());
            isFirstResume = true;
        }
    }
}
