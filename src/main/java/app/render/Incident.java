package app.render;

/**
 * Something that happened to a session of the app that the SDK reports: a crash, a non-fatal, an
 * ANR, an app termination, a native crash or a fatal hang.
 */
public interface Incident {
    String getSessionId();

    String getIdentifier();

    IncidentType getType();

    /** In this order: the session payload's keys (app.incident.IncidentProcessor) go by ordinal. */
    enum IncidentType {
        FATAL_CRASH,
        NON_FATAL,
        ANR,
        TERMINATION,
        NDK_CRASH,
        FATAL_HANG
    }
}
