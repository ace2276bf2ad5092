package app.session.events;

import app.surveys.db.AnnouncementDbHelper;

/**
 * Session state: a session is running since the given time (microseconds).
 */
public final class SessionStarted extends AnnouncementDbHelper {
    public final String sessionId;
    public final long startTime;

    public SessionStarted(String sessionId, long startTime) {
        this.sessionId = sessionId;
        this.startTime = startTime;
    }
}
