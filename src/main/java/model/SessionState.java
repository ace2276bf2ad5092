package model;

/**
 * Where a stored session stands in its sync to the SDK backend (session.SessionStore moves the
 * sent ones from READY_FOR_SYNC to SYNCED).
 */
public enum SessionState {
    READY_FOR_SYNC,
    SYNCED
}
