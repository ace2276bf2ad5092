/*
 * Starts a session record in storage by running a StartSessionCall on the StorageHelper's cache
 * from whichever thread runs the task.
 */
package session.tracking;

import x9.StartSessionCall;
import x9.StorageHelper;

public final class SessionStartTask implements Runnable {
    public final SessionManager manager;
    public final int sessionNumber;
    public final String sessionId;
    public final long timestamp;

    public SessionStartTask(SessionManager sessionManager, long timestamp) {
        this.manager = sessionManager;
        // Every task built here uses a null session id and session number 1; only the timestamp
        // varies.
        this.sessionId = null;
        this.timestamp = timestamp;
        this.sessionNumber = 1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        StorageHelper storageHelper = this.manager.storageHelper;
        String sessionId = this.sessionId;
        long timestamp = this.timestamp;
        int sessionNumber = this.sessionNumber;
        ((Integer) storageHelper.cache.execute(new StartSessionCall(sessionNumber, timestamp, sessionId), 0)).intValue();
    }
}
