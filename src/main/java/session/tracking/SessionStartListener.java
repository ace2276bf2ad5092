package session.tracking;

import z9.SessionRecord;

/**
 * Notified when a new session starts, with two SessionRecord arguments.
 */
public interface SessionStartListener {
    void onNewSessionStarted(SessionRecord sessionInfo, SessionRecord sessionInfo2);
}
