package b1;

import app.notification.NotificationListener;
import logging.InstabugLog;

/** Hears how the Play in-app review flow ended and tells the listener, when there is one. */
public final class ReviewFlowCallback {
    public final NotificationListener.BooleanListener listener;

    public ReviewFlowCallback(NotificationListener.BooleanListener listener) {
        this.listener = listener;
    }

    public void onResult(boolean completed) {
        InstabugLog.d("IBG-Surveys", "GooglePlay in-app review flow " + (completed ? "completed" : "failed"));
        if (listener != null) listener.onChanged(completed);
    }
}
