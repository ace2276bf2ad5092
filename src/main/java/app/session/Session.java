package app.session;

/** A session of the SDK: the app's use from its start to its end, by id. */
public final class Session {
    public final String id;

    public Session(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
