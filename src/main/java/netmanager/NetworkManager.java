package netmanager;

import app.bugreport.tasks.ReportingTask;
import app.threads.BackgroundExecutor;

/**
 * The bug reports' network side: refresh sends on the reports that still wait for the network
 * (app.bugreport.tasks.ReportingTask's kind 1), when the network comes up or a session starts
 * (app.tasks2.CoreEventReceiver).
 */
public final class NetworkManager {
    private static final NetworkManager instance = new NetworkManager();

    public static NetworkManager getInstance() {
        return instance;
    }

    public void refresh() {
        BackgroundExecutor.submit(new ReportingTask(this, 1));
    }
}
