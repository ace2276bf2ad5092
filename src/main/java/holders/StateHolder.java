package holders;

/**
 * What a waiting welcome message needs (app.api.ForegroundStatusTask): the SDK core whose
 * foreground subscription and handler it uses, and the welcome message state to show.
 */
public final class StateHolder {
    public final Object core;
    public final Object state;

    public StateHolder(Object core, Object state) {
        this.core = core;
        this.state = state;
    }
}
