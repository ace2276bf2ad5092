package app.settings;

/**
 * Another name of the SDK's in-memory settings {@link settings.SessionState}.
 */
public final class SessionState {
    private SessionState() {
    }

    public static settings.SessionState getInstance() {
        return settings.SessionState.getInstance();
    }
}
