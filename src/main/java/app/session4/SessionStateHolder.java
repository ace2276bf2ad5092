/*
 * Keeps the latest session state and publishes a "v3_session" EncryptionState through
 * EventPublisher when that state is a SessionStarted or equals SessionFinished.INSTANCE. Other
 * states are only stored. Each change is made under the instance lock, so stores and publishes
 * from concurrent callers do not interleave.
 */
package app.session4;

import app.anr.EventPublisher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.session.events.SessionFinished;
import app.session.events.SessionStarted;
import app.surveys.db.AnnouncementDbHelper;
import encryption.EncryptionState;

public final class SessionStateHolder implements SessionStateListener {
    public static final SessionStateHolder instance = new SessionStateHolder();
    /**
     * volatile, so readers on other threads see each new state without taking the lock.
     */
    public static volatile AnnouncementDbHelper currentState;

    @Override
    public final void onSessionStateChanged(AnnouncementDbHelper state) {
        synchronized (this) {
            currentState = state;
            if (state instanceof SessionStarted) {
                EventPublisher.publish(new EncryptionState("v3_session", "v3_started"));
            } else if (Intrinsics.areEqual(state, SessionFinished.INSTANCE)) {
                EventPublisher.publish(new EncryptionState("v3_session", "v3_finished"));
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
