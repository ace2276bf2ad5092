package session.tracking;

import ei.SessionInfo;

/**
 * Notified when a new session starts, with two SessionInfo arguments.
 */
public interface SessionStartListener {
    void onNewSessionStarted(SessionInfo sessionInfo, SessionInfo sessionInfo2);
}
