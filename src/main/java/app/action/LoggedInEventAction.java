/*
 * Publishes a user logged-in event through EventPublisher each time it runs.
 */
package app.action;

import app.anr.EventPublisher;
import encryption.EncryptionState;

public final class LoggedInEventAction implements Action {
    @Override
    public final void run() {
        EventPublisher.publish(new EncryptionState("user", "logged_in"));
    }
}
