package incidents;

/** A report of something that went wrong in a session: a crash, an ANR or a fatal hang. */
public interface Incident {
    enum IncidentType {
        CRASH,
        ANR,
        FATAL_HANG
    }

    IncidentType getType();

    Session getSession();
}
