/*
 * Holds a report's session values, all fixed at construction; nothing here checks them, so null
 * strings are kept as given.
 */
package metadata;

/** What a report carries of its session: ids, the user's attributes and events. */
public final class SessionMetadata {
    public final String uuid;
    public final String sessionId;
    public final String sessionToken;
    public final String attributes;
    public final boolean captureEnabled;
    public final String userEvents;

    /**
     * Arguments follow field order, and the first four are all Strings, so a caller that swaps two
     * of them still compiles.
     */
    public SessionMetadata(String uuid, String sessionId, String sessionToken, String attributes, boolean captureEnabled, String userEvents) {
        this.uuid = uuid;
        this.sessionId = sessionId;
        this.sessionToken = sessionToken;
        this.attributes = attributes;
        this.captureEnabled = captureEnabled;
        this.userEvents = userEvents;
    }
}
