/*
 * A Runnable that deletes a given list of records from the event store obtained through
 * EventDispatcher, holding a lock on a string literal while doing so.
 */
package events;

import java.util.ArrayList;
import java.util.List;

import storage.EventStore;

public final class SyncRecordsTask implements Runnable {
    public final EventDispatcher owner;
    public final List syncedRecords;

    @Override
    public final void run() {
        List syncedRecords = this.syncedRecords;
        // String literals are interned JVM-wide, so any code synchronizing on this same literal is
        // serialized with this delete.
        synchronized ("sdk_events_lock") {
            EventStore store = EventDispatcher.getStore();
            store.deleteRecords(syncedRecords);
        }
    }

    public SyncRecordsTask(EventDispatcher owner, ArrayList syncedRecords) {
        this.owner = owner;
        this.syncedRecords = syncedRecords;
    }
}
