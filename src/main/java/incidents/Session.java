package incidents;

/** The session an incident happened in: the user's uuid. */
public class Session {
    public final String uuid;

    public Session(String uuid) {
        this.uuid = uuid;
    }
}
