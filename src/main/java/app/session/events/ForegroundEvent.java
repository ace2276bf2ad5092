package app.session.events;

/**
 * The app came to the foreground: a session starts if none is running.
 */
public final class ForegroundEvent extends SessionEvent {
    public final int launchType;

    public ForegroundEvent(int launchType) {
        this.launchType = launchType;
    }
}
