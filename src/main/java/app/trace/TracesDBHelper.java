/*
 * Maps Trace objects to rows of execution_traces and back. Each call gets the database from
 * DatabaseProvider instead of holding it in a field. Traces are matched by id for deletes, and by
 * name plus start time when their id is looked up.
 */
package app.trace;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import database.DatabaseProvider;
import database.SqlDatabase;
import model.Trace;

/** The traces in the SDK database's execution_traces table. */
public final class TracesDBHelper implements TraceDao {
    private static SqlDatabase db() {
        return DatabaseProvider.getInstance().openDatabase();
    }

    @Override
    public void clearAll() {
        db().execSQL("DELETE FROM execution_traces");
    }

    /** The names come quoted by TraceRepository. */
    @Override
    public void deleteByNames(ArrayList names) {
        // An empty list runs no statement at all.
        if (!names.isEmpty()) {
            db().execSQL("DELETE FROM execution_traces WHERE name IN (" + String.join(",", names) + ")");
        }
    }

    /** Keeps the newest limit traces. */
    @Override
    public void deleteTrace(int limit) {
        // For example, with ids 1..10 and a limit of 3, the subquery yields 10, 9 and 8, and every
        // other row is deleted. A limit of 0 empties the table.
        db().database.execSQL("DELETE FROM execution_traces WHERE id NOT IN (SELECT id FROM execution_traces ORDER BY id DESC LIMIT ?)", new Object[]{limit});
    }

    @Override
    public void deleteTraces(ArrayList traceIds) {
        for (Object id : traceIds) {
            // Runs one delete per id, with the id bound as a string. An empty list deletes
            // nothing.
            db().delete(new String[]{String.valueOf(id)}, "execution_traces", "id = ?");
        }
    }

    @Override
    public ArrayList getAllTraces() {
        ArrayList<Trace> traces = new ArrayList<>();
        // A null selection with no arguments returns every row.
        try (Cursor cursor = db().query("execution_traces", new String[]{"id", "name", "duration", "started_in_bg", "ended_in_bg", "start_time"}, null, null)) {
            while (cursor.moveToNext()) {
                // The indexes follow the projection above. The flags come back true only for a
                // stored 1, the value insertTrace writes for true.
                traces.add(new Trace(cursor.getLong(0), cursor.getString(1), cursor.getLong(2), cursor.getInt(3) == 1, cursor.getInt(4) == 1, cursor.getLong(5), 0));
            }
        }
        return traces;
    }

    @Override
    public long getTraceId(Trace trace) {
        try (Cursor cursor = db().query("execution_traces", new String[]{"id"}, "name = ? AND start_time = ?", new String[]{trace.name, String.valueOf(trace.startTime)})) {
            // Returns -1 when no row has this name and start time. When several rows match, the
            // first row's id is returned.
            return cursor.moveToFirst() ? cursor.getLong(0) : -1L;
        }
    }

    @Override
    public long insertTrace(Trace trace) {
        ContentValues values = new ContentValues();
        values.put("name", trace.name);
        values.put("duration", trace.duration);
        values.put("started_in_bg", trace.startedInBackground ? 1 : 0);
        values.put("ended_in_bg", trace.endedInBackground ? 1 : 0);
        values.put("start_time", trace.startTime);
        return db().insert("execution_traces", values);
    }

    @Override
    public void close() {
    }
}
