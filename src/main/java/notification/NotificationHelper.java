package notification;

/**
 * The SDK's notifications, one per process (app.recording.DefaultRecordingController cancels
 * its notification, id 0, through the system's NotificationManager).
 */
public final class NotificationHelper {
    private static final NotificationHelper instance = new NotificationHelper();

    private NotificationHelper() {
    }

    public static NotificationHelper getInstance() {
        return instance;
    }
}
