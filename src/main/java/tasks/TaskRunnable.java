/*
 * Treats target as a list of AttachmentRecord items and maps each record's loaded UserInteraction
 * to column values. Each set of values updates the surveys_table row whose survey_id is the
 * record's path, so target must hold only such records.
 */
package tasks;

import android.content.ContentValues;

import java.util.List;

import attachments.AttachmentRecord;
import database.DatabaseProvider;
import database.SqlDatabase;
import survey.model.UserInteraction;

/**
 * Background work on reloaded surveys (app.tasks2.ApmLogCleanupTask): kind 1 writes each survey's
 * loaded user interaction into its surveys_table row, in one transaction.
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public TaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            return;
        }
        SqlDatabase database = DatabaseProvider.getInstance().openDatabase();
        database.beginTransaction();
        try {
            for (Object item : (List<?>) target) {
                AttachmentRecord record = (AttachmentRecord) item;
                UserInteraction interaction = record.loadedFile;
                ContentValues values = new ContentValues();
                // Booleans are stored as 1 or 0; for example, answered true writes 1.
                values.put("answered", interaction.answered ? 1 : 0);
                values.put("dismissed_at", interaction.dismissedAt);
                values.put("shown_at", interaction.shownAt);
                values.put("isCancelled", interaction.cancelled ? 1 : 0);
                values.put("attemptCount", interaction.attemptCount);
                values.put("eventIndex", interaction.eventIndex);
                values.put("shouldShowAgain", interaction.shouldShowAgain ? 1 : 0);
                values.put("sessionCounter", interaction.sessionCounter);
                // The key is String.valueOf(record.path), so a path of 42 matches survey_id "42".
                database.update("surveys_table", values, "survey_id=? ", new String[]{String.valueOf(record.path)});
            }
            // This runs only when every update completed; if one throws, it is skipped and the
            // finally ends the transaction without marking it successful.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
