package app.session.events;

import com.instabug.library.util.TimeUtils;

/**
 * Something that happened to the app that the v3 session manager (app.session4.StartupManager)
 * acts on; the timestamp is in microseconds.
 */
public abstract class SessionEvent {
    public final long timestamp = TimeUtils.currentTimeStampMicroSeconds();

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
