package app.api;

import android.content.BroadcastReceiver;
import android.content.Context;

import io.reactivex.disposables.Disposable;

/**
 * The SDK's core as its pause (app.lanvalin.PauseSdkRunnable) sees it: SdkCore. The receiver and
 * the two subscriptions are ended by the pause when they are set.
 */
public abstract class InstabugDelegate {
    public volatile BroadcastReceiver receiver;
    public volatile Disposable eventsDisposable;
    public volatile Disposable stateDisposable;

    public abstract Context getContext();

    public abstract void setState(SdkState state);

    /** Turns the SDK as a whole (Feature.INSTABUG) on or off. */
    public void setFeaturesState(Feature.FeatureState state) {
        FeatureFlags.getInstance().setFeatureState(Feature.INSTABUG, state);
    }
}
