package core.model;

/** The SDK's session settings: mode 0 keeps no sessions. */
public final class SessionConfig {
    public final int mode;

    public SessionConfig(int mode) {
        this.mode = mode;
    }
}
