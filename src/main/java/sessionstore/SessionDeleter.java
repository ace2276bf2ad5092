package sessionstore;

import java.util.List;

import database.SqlDatabase;
import storage.SharedPreferencesFactory;
import x9.StorageHelper;

/**
 * Deletes the APM's stored sessions (apm_session_table) of the core sessions with the given ids. A
 * failure is thrown to the caller; without the SDK's database nothing is deleted.
 */
public final class SessionDeleter {
    public final StorageHelper storage;
    public final List ids;

    public SessionDeleter(StorageHelper storage, List ids) {
        this.storage = storage;
        this.ids = ids;
    }

    public void delete() {
        SqlDatabase database = SharedPreferencesFactory.getDatabase();
        if (database == null) {
            return;
        }
        for (Object id : ids) {
            database.delete(new String[]{String.valueOf(id)}, "apm_session_table", "core_session_id = ?");
        }
    }
}
