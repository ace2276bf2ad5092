package tracking;

/**
 * When the user last sent a chat message (app.diagnostics2.MessageEventListener, once the backend
 * has taken a message without attachments).
 */
public final class SentTimeTracker {
    private static volatile long lastSentTime;

    private SentTimeTracker() {
    }

    public static void update(long time) {
        lastSentTime = time;
    }
}
