package pendingwork;

import com.instabug.library.networkv2.NetworkManager;

import sync.AnrSyncManager;

/** Sends the fatal hangs kept in fatal_hangs_table to the SDK's backend; a sent one's row is deleted. */
public final class PendingWorkImpl implements PendingWork {
    public final NetworkManager networkManager = new NetworkManager();

    @Override
    public void process() {
        AnrSyncManager.uploadRows(networkManager, "fatal_hangs_table", new String[]{"id", "main_thread_details", "threads_details", "duration", "uuid"},
                1, "/crashes/fatal_hang", "id=?", "fatal hang");
    }
}
