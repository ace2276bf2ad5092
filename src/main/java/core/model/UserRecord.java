package core.model;

/**
 * One row of the SDK's user table: when the user was last seen (or, as the session actions store
 * it, the session's duration), how many sessions they had, and their uuid.
 */
public final class UserRecord {
    public final long lastSeen;
    public final int sessionCount;
    public final String uuid;

    public UserRecord(long lastSeen, int sessionCount, String uuid) {
        this.lastSeen = lastSeen;
        this.sessionCount = sessionCount;
        this.uuid = uuid;
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public long getDuration() {
        return lastSeen;
    }
}
