/*
 * Keeps bug-report attachments as rows of one table, linked to their report by report_id. Each
 * method creates the table if it is missing before it reads, writes or deletes. insert and the
 * three deletes get their database from DatabaseProvider and do nothing when there is none.
 * retrieve uses the database its caller passes in and rebuilds Attachment objects for one report.
 */
package app.cache;

import android.content.ContentValues;
import android.database.Cursor;

import core.model.Attachment;
import database.DatabaseProvider;
import database.SqlDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The attachments of bug reports, one row each in attachments_table, keyed by the report's id.
 */
public final class AttachmentStore {
    private static final String TABLE = "attachments_table";

    private AttachmentStore() {
    }

    private static void ensureTable(SqlDatabase database) {
        // IF NOT EXISTS makes calling this before every operation harmless, so no separate setup
        // step has to run first.
        database.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                + " ( id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, local_path TEXT, report_id TEXT )");
    }

    /**
     * Returns the new row id, or -1 when there is no database or the insert fails.
     */
    public static long insert(Attachment attachment, String reportId) {
        DatabaseProvider provider = DatabaseProvider.getInstance();
        if (provider == null) {
            return -1L;
        }
        SqlDatabase database = provider.openDatabase();
        ensureTable(database);
        // id is not set here; the database assigns it, and retrieve later reads it back into
        // Attachment.id.
        ContentValues values = new ContentValues();
        values.put("name", attachment.name);
        values.put("local_path", attachment.localPath);
        values.put("report_id", reportId);
        return database.insert(TABLE, values);
    }

    public static void deleteById(long id) {
        // The numeric id goes into the string where-arguments, so id 7 matches "id=?" with "7".
        delete("id=?", String.valueOf(id));
    }

    public static void deleteByName(String name, String reportId) {
        // Both columns must match, so a file with the same name in another report is kept; every
        // row of that name in this report is removed.
        delete("name=? AND report_id=?", name, reportId);
    }

    /** Deletes the rows of one report's attachments (their files stay). */
    public static void deleteByReportId(String reportId) {
        delete("report_id=?", reportId);
    }

    /**
     * Shared by the three deletes, which differ only in their where clause. With no provider
     * nothing is deleted and no error is raised.
     */
    private static void delete(String where, String... args) {
        DatabaseProvider provider = DatabaseProvider.getInstance();
        if (provider != null) {
            SqlDatabase database = provider.openDatabase();
            ensureTable(database);
            database.delete(args, TABLE, where);
        }
    }

    public static List<Attachment> retrieve(SqlDatabase database, String reportId) {
        ensureTable(database);
        List<Attachment> attachments = new ArrayList<>();
        // A null column list selects every column.
        Cursor cursor = database.query(TABLE, null, "report_id=?", new String[] {reportId});
        try {
            while (cursor.moveToNext()) {
                Attachment attachment = new Attachment();
                // Columns are looked up by name, so their order in the table does not matter.
                attachment.id = cursor.getLong(cursor.getColumnIndex("id"));
                attachment.name = cursor.getString(cursor.getColumnIndex("name"));
                attachment.localPath = cursor.getString(cursor.getColumnIndex("local_path"));
                attachments.add(attachment);
            }
        } finally {
            // Runs in finally, so the cursor is closed even when a read throws.
            cursor.close();
        }
        return attachments;
    }
}
