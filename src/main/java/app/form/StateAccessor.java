package app.form;

/** The APM session store's settings as the session manager and the experiments store read them. */
public interface StateAccessor {
    /** Whether APM sessions are stored. */
    boolean isEnabled();

    /** How many stored sessions are kept at most. */
    int getStoreLimit();

    /** Takes up the SDK's session settings (null: none given). */
    void updateState(core.model.SessionConfig config);

    /** Whether a session's experiments are stored with it (experiments.ExperimentsSyncTask). */
    boolean isExperimentsEnabled();

    /** How many of a session's experiments are stored at most. */
    int getExperimentsLimit();
}
