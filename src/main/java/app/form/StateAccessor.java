package app.form;

/** The APM session store's settings as the session manager reads them (session.tracking). */
public interface StateAccessor {
    /** Whether APM sessions are stored. */
    boolean isEnabled();

    /** How many stored sessions are kept at most. */
    int getStoreLimit();
}
