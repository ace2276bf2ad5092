package sessions;

/**
 * One v3 session: its id and its timing.
 */
public final class SessionEntry {
    public final String id;
    public final SessionTiming timing;

    public SessionEntry(String id, SessionTiming timing) {
        this.id = id;
        this.timing = timing;
    }
}
