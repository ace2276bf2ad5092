package app.anr;

import sync.AnrSyncManager;

/** Once the network is up, the saved ANRs are sent. */
public final class NetworkActivatedTask implements Runnable {
    @Override
    public void run() {
        AnrSyncManager.getInstance().startSync();
    }
}
