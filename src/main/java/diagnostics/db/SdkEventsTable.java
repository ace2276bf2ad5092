/*
 * Holds the schema of the sdk_events table, which keeps one count per text key, and a pair naming
 * its count column.
 */
package diagnostics.db;

import android.provider.BaseColumns;

public final class SdkEventsTable implements BaseColumns {
    public static final kotlin.Pair countColumn;
    public static final String CREATE_TABLE_SQL;

    static {
        Boolean bool = Boolean.TRUE;
        countColumn = new kotlin.Pair<>("count", bool);
        CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS sdk_events ( key TEXT PRIMARY KEY , count INTEGER ) ";
    }
}
