package sessionevents;

import com.instabug.library.util.TaskDebouncer;

import netmanager.NetworkManager;

/**
 * The bug plugin's answer to a session start (core event session/started, app.tasks2.
 * CoreEventReceiver): the reports that wait are sent on once the starts have settled for the
 * debouncer's window, so quick restarts send them once.
 */
public final class SessionDebouncer {
    public static final TaskDebouncer debouncer = new TaskDebouncer(3000L);
    public static SessionDebouncer instance;

    public void onSessionStarted() {
        debouncer.debounce(() -> NetworkManager.getInstance().refresh());
    }
}
