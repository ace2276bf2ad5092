package theme;

/** The report's snapshot of the app's look; reset makes the next read take it afresh. */
public final class SessionState {
    static volatile String colors;

    private SessionState() {
    }

    public static void reset() {
        colors = null;
    }
}
