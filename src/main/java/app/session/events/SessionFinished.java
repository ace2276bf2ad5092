package app.session.events;

import app.surveys.db.AnnouncementDbHelper;

/**
 * Session state: no session is running.
 */
public final class SessionFinished extends AnnouncementDbHelper {
    public static final SessionFinished INSTANCE = new SessionFinished();

    private SessionFinished() {
    }
}
