/*
 * Stores each FatalHang as one row of fatal_hangs_table through the shared DatabaseProvider, and
 * leaves sending the stored rows to PendingWorkImpl.
 */
package hangregistry;

import android.content.ContentValues;
import android.content.Context;

import database.DatabaseProvider;
import hangmodel.FatalHang;
import logging.InstabugLog;

/** Keeps the detected fatal hangs in fatal_hangs_table until they are sent. */
public final class HangDetector {
    public void record(Context context, FatalHang fatalHang) {
        DatabaseProvider provider = DatabaseProvider.getInstance();
        // With no provider yet, the hang is dropped: it is neither stored nor logged.
        if (provider == null) {
            return;
        }
        ContentValues values = new ContentValues();
        // The keys must match fatal_hangs_table's column names. Duration is in milliseconds, as
        // the log line below shows.
        values.put("main_thread_details", fatalHang.mainThreadDetails);
        values.put("threads_details", fatalHang.threadsDetails);
        values.put("duration", fatalHang.duration);
        values.put("uuid", fatalHang.uuid);
        provider.openDatabase().insert("fatal_hangs_table", values);
        InstabugLog.d("IBG-CR", "Fatal hang recorded (" + fatalHang.duration + " ms)");
    }

    /** Sends the fatal hangs still kept (see pendingwork.PendingWorkImpl). */
    public void start(Context context) {
        new pendingwork.PendingWorkImpl().process();
    }
}
