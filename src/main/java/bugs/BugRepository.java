package bugs;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import attachments.AttachmentRecord;
import database.DatabaseProvider;
import logging.InstabugLog;

/** The crash side's debug log, and the stored surveys that app.tasks2.ApmLogCleanupTask reloads. */
public final class BugRepository {
    private BugRepository() {
    }

    /** One record a row of surveys_table, keyed by its survey_id. */
    public static List<AttachmentRecord> getAllBugs() {
        ArrayList<AttachmentRecord> records = new ArrayList<>();
        try (Cursor cursor = DatabaseProvider.getInstance().openDatabase().query("surveys_table", new String[]{"survey_id"}, null, null)) {
            while (cursor.moveToNext()) {
                records.add(new AttachmentRecord(cursor.getLong(0)));
            }
        }
        return records;
    }

    public static void log(String message) {
        InstabugLog.d("IBG-CR", message);
    }
}
