/*
 * Reacts to activity lifecycle events delivered to this event consumer. On a STOPPED event it
 * saves feature flags to shared preferences, logging an error instead if there is no app context.
 * If no activity remains active and the device check passes, it also dispatches background work
 * for the initializer. Other states are ignored.
 */
package app.api;

import android.content.Context;

import app.device.DeviceState;
import app.subscriptions.EventConsumer;
import logging.SdkLog;
import app.startup.ActivityState;
import app.startup.PrimaryForegroundSource;
import app.tasks.DispatchRunnable;
import app.threads.BackgroundExecutor;

public final class StateChangeListener implements EventConsumer {

    public final AppInitializer owner;

    public StateChangeListener(AppInitializer owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object obj) {
        AppInitializer initializer = owner;
        ActivityState activityState = (ActivityState) obj;
        initializer.getClass();
        if (activityState == ActivityState.STOPPED) {
            Context context = AppContext.getAppContext();
            if (context != null) {
                FeatureFlags.getInstance().saveFeaturesToSharedPreferences(context);
            } else {
                SdkLog.error("IBG-Core", "unable to saveFeaturesToSharedPreferences due to null appContext");
            }
            // Dispatch is skipped while any foreground activity is still counted, or when the app
            // context is null or the device check fails.
            if (PrimaryForegroundSource.instance.state.activeCount == 0 && AppContext.getAppContext() != null
                    && DeviceState.isAvailable(AppContext.getAppContext())) {
                BackgroundExecutor.execute(new DispatchRunnable(initializer, 4));
            }
        }
    }
}
