package crash.ui;

/** What the crash side allows a session: its limit (a limits.DurationLimit). */
public final class SessionConfig {
    public final Object limit;

    public SessionConfig(Object limit) {
        this.limit = limit;
    }
}
