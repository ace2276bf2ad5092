/*
 * Runs one of two session jobs chosen by kind: kind 0 saves a finished SessionRecord through the
 * StorageHelper's cache, and any other kind appends a SessionDescriptor to a LoggerDelegate's
 * session log. Source and payload are cast per kind, so pairing the wrong objects with a kind
 * gives a ClassCastException when the task runs.
 */
package session.tracking;

import core.model.SessionConfig;
import core.model.SessionDescriptor;

import ai.LoggerDelegate;
import ai.SessionLog;

import app.checks.NullChecks;

import app.api.SdkState;
import app.api.SdkStateManager;

import x9.SaveSessionCall;
import x9.StorageHelper;

import z9.SessionRecord;

public final class SessionDispatchTask implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object source;

    public SessionDispatchTask(int kind, Object source, Object payload) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 expects a SessionEnder source, as SessionEnder.end posts it; every other value
        // takes the logging path.
        switch (this.kind) {
            case 0: {
                StorageHelper storageHelper = ((SessionEnder) this.source).manager.storageHelper;
                SessionRecord sessionRecord = (SessionRecord) this.payload;
                ((Integer) storageHelper.cache.execute(new SaveSessionCall(storageHelper, sessionRecord), 0)).intValue();
                return;
            }
            default:
                // Nothing is appended while the SDK is DISABLED, when config is null or its mode
                // is 0, or when no session log exists.
                if (SdkStateManager.getInstance().state != SdkState.DISABLED) {
                    SessionConfig config = ((LoggerDelegate) this.source).settingsHolder.config;
                    if (config != null && config.mode != 0) {
                        SessionLog sessionLog = ((LoggerDelegate) this.source).sessionLog;
                        if (sessionLog != null) {
                            SessionDescriptor sessionDescriptor = (SessionDescriptor) this.payload;
                            NullChecks.requireNotNull(sessionDescriptor, "sessionDescriptor");
                            sessionLog.sessions.append(sessionDescriptor);
                        }
                    }
                }
                return;
        }
    }
}
