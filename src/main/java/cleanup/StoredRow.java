package cleanup;

/** A row read for the cleanup: its key and its time, each with its column. */
public final class StoredRow {
    public final ColumnValue key;
    public final ColumnValue time;

    public StoredRow(ColumnValue key, ColumnValue time) {
        this.key = key;
        this.time = time;
    }
}
