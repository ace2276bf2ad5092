package cleanup;

/**
 * A table whose rows age out (app.list.DeferredTask's cleanup): its name, the column that keys a
 * row and the column with the row's time in milliseconds.
 */
public final class TableSpec {
    public final String tableName;
    public final String keyColumn;
    public final String timeColumn;

    public TableSpec(String tableName, String keyColumn, String timeColumn) {
        this.tableName = tableName;
        this.keyColumn = keyColumn;
        this.timeColumn = timeColumn;
    }
}
