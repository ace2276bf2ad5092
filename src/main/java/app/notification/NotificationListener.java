package app.notification;

/** Hears of notifications. */
public interface NotificationListener {
    /** Resets the notification token, then tells the listener whether that worked. */
    void onEvent(BooleanListener listener);

    /** Hears a yes or no. */
    interface BooleanListener {
        void onChanged(boolean value);
    }
}
