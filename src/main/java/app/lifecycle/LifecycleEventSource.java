/*
 * Registers itself as the activity lifecycle callback of the app's Application and rebroadcasts
 * each callback to the subscribed consumers as an ActivityState. subscribe attaches or moves that
 * registration and adds the consumer. Each callback then goes through post to the consumers in
 * subscription order. Saving instance state produces no event.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

import app.api.AppContext;
import app.startup.ActivityState;
import app.subscriptions.EventConsumer;
import app.subscriptions.EventTimer;

/**
 * The app's activity lifecycle as events (ActivityState) to those who subscribe: it hears the
 * activities of the SDK's application from the first subscription on.
 */
public final class LifecycleEventSource implements Application.ActivityLifecycleCallbacks {
    public static final LifecycleEventSource instance = new LifecycleEventSource();
    final CopyOnWriteArrayList<EventConsumer> consumers = new CopyOnWriteArrayList<>();
    Application registered;

    public EventTimer subscribe(EventConsumer consumer) {
        synchronized (this) {
            Context context = AppContext.getAppContext();
            // Registration happens only when the current application differs from the one
            // registered, so repeated subscriptions don't register twice. A null context, or one
            // that is not an Application, leaves any earlier registration as it is and still adds
            // the consumer.
            if (context != null && context.getApplicationContext() instanceof Application && registered != context.getApplicationContext()) {
                if (registered != null) {
                    registered.unregisterActivityLifecycleCallbacks(this);
                }
                registered = (Application) context.getApplicationContext();
                registered.registerActivityLifecycleCallbacks(this);
            }
        }
        consumers.add(consumer);
        // The returned lambda unsubscribes by removing the consumer. A consumer subscribed twice
        // is in the list twice, and each removal takes out one entry.
        return () -> consumers.remove(consumer);
    }

    public void post(ActivityState state) {
        // The loop iterates a snapshot of the copy-on-write list, so consumers added or removed
        // during delivery don't affect this pass.
        for (EventConsumer consumer : consumers) {
            consumer.onEvent(state);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        post(ActivityState.CREATED);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        post(ActivityState.STARTED);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        post(ActivityState.RESUMED);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        post(ActivityState.PAUSED);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        post(ActivityState.STOPPED);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        post(ActivityState.DESTROYED);
    }
}
