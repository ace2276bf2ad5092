package app.session.events;

/**
 * The app went to the background: the running session finishes.
 */
public final class BackgroundEvent extends SessionEvent {
}
