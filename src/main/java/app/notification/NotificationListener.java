package app.notification;

/** Hears of notifications. */
public interface NotificationListener {
    /** Hears a yes or no. */
    interface BooleanListener {
        void onChanged(boolean value);
    }
}
