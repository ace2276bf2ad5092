package cleanup;

/** One column of a row as it was read: the column's name and its value. */
public final class ColumnValue {
    public final String column;
    public final Object value;

    public ColumnValue(String column, Object value) {
        this.column = column;
        this.value = value;
    }
}
