package requests;

import config.PreferencesHolder;
import logging.InstabugLog;

/**
 * The push token request's outcome: once the backend has the token it is recorded as sent, so it
 * is not sent again; a failure is logged and the token goes with the next try. The listener, when
 * one is given, hears of it afterwards.
 */
public final class ResultCallback {
    public final Runnable listener;

    public ResultCallback(Runnable listener) {
        this.listener = listener;
    }

    public void onSuccess(Object response) {
        InstabugLog.d("IBG-Core", "push token sent");
        PreferencesHolder.setPushTokenSent(true);
        if (listener != null) {
            listener.run();
        }
    }

    public void onError(Object error) {
        InstabugLog.e("IBG-Core", "Sending the push token failed: " + error, error instanceof Throwable ? (Throwable) error : null);
        if (listener != null) {
            listener.run();
        }
    }
}
