package session;

/**
 * What the SDK knows of the screen the user is on in this session: the fragment resumed last
 * (set by app.startup.FragmentLifecycleListener).
 */
public final class SessionInfo {
    private static SessionInfo instance;

    public volatile String currentFragment;
    /** The activity resumed last (set by app.startup.PostLifecycleTask). */
    public volatile String currentScreen;

    public static synchronized SessionInfo getInstance() {
        if (instance == null) {
            instance = new SessionInfo();
        }
        return instance;
    }
}
