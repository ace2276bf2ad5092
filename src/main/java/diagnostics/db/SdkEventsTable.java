package diagnostics.db;

import android.provider.BaseColumns;

public final class SdkEventsTable implements BaseColumns {
    public static final ap.h_2 countColumn;
    public static final String CREATE_TABLE_SQL;

    static {
        Boolean bool = Boolean.TRUE;
        countColumn = new ap.h_2<>("count", bool);
        // key is the primary key, so each key has one row. IF NOT EXISTS leaves an existing table
        // untouched when this runs again.
        CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS sdk_events ( key TEXT PRIMARY KEY , count INTEGER ) ";
    }
}
