package netmanager;

import app.tasks.ReportFlushTask;
import app.threads.BackgroundExecutor;

/**
 * The reports' network side: refresh sends on the reports that still wait for the network (a bug
 * report's files, the crashes of earlier sessions: app.tasks.ReportFlushTask), when the network
 * comes up or a session starts (app.tasks2.CoreEventReceiver).
 */
public final class NetworkManager {
    private static final NetworkManager instance = new NetworkManager();

    public static NetworkManager getInstance() {
        return instance;
    }

    public void refresh() {
        BackgroundExecutor.submit(new ReportFlushTask());
    }
}
