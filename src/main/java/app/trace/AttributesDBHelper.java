/*
 * Reads one trace's attribute rows from the SDK database into a map from attribute key to value.
 */
package app.trace;

import android.database.Cursor;

import java.util.HashMap;

import database.DatabaseProvider;

/** A trace's attributes, kept in execution_traces_attributes. */
public final class AttributesDBHelper implements AttributeReader {
    @Override
    public HashMap getAttributes(long traceId) {
        HashMap<String, String> attributes = new HashMap<>();
        try (Cursor cursor = DatabaseProvider.getInstance().openDatabase().query("execution_traces_attributes",
                new String[]{"attribute_key", "attribute_value"}, "trace_id = ?", new String[]{String.valueOf(traceId)})) {
            while (cursor.moveToNext()) {
                // If two rows share a key, the later row's value replaces the earlier one.
                attributes.put(cursor.getString(0), cursor.getString(1));
            }
        }
        // The map is empty when the trace has no attribute rows.
        return attributes;
    }
}
