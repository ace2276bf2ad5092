/*
 * Runs as a CacheAccessor call against whatever database it is handed, turning the id list into a
 * single IN query on apm_session_table.
 */
package sessionstore;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import database.SqlDatabase;
import records.SessionRecord;
import t5.CacheAccessor;
import x9.StorageHelper;

/**
 * The APM's stored sessions (apm_session_table) of the core sessions with the given ids: one record
 * for each of those ids that has any.
 */
public final class SessionQuery implements CacheAccessor.Call {
    public final StorageHelper storage;
    public final List ids;

    public SessionQuery(StorageHelper storage, List ids) {
        this.storage = storage;
        this.ids = ids;
    }

    @Override
    public Object run(SqlDatabase database) {
        List<SessionRecord> records = new ArrayList<>();
        String[] args = new String[ids.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(ids.get(i));
        }
        // There is one placeholder for each id, so three ids give "core_session_id IN (?,?,?)".
        // The ids are bound as arguments, not spliced into the SQL.
        String selection = "core_session_id IN (" + String.join(",", Collections.nCopies(args.length, "?")) + ")";
        // Only core_session_id is selected, and rows are grouped by it. A core session with
        // several stored rows therefore yields one record, and one with none yields nothing.
        // Try-with-resources closes the cursor.
        try (Cursor cursor = database.query("apm_session_table", new String[]{"core_session_id"}, selection, args, "core_session_id", null, null)) {
            while (cursor.moveToNext()) {
                records.add(new SessionRecord(cursor.getString(0)));
            }
        }
        return records;
    }
}
