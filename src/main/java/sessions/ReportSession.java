package sessions;

/** The session a report is built for. */
public class ReportSession extends incidents.Session {
    public ReportSession(String uuid) {
        super(uuid);
    }
}
