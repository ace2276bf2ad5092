package events;

import app.session.events.SessionEvent;

/**
 * The SDK was paused (app.lanvalin.PauseSdkRunnable): the running v3 session finishes.
 */
public final class SdkPausedEvent extends SessionEvent {
}
