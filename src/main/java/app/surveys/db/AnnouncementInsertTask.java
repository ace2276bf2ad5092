/*
 * Writes one announcement to the database inside a transaction, optionally with its surveys and
 * details, while holding the lock on AnnouncementDbHelper's class so it does not interleave with
 * other code locking that class.
 */
package app.surveys.db;

import database.DatabaseProvider;
import database.SqlDatabase;
import logging.InstabugLog;
import logging.ErrorReporter;
import announcements.Announcement;

public final class AnnouncementInsertTask implements Runnable {
    public final Announcement announcement;
    public final boolean insertDetails;
    public final boolean insertSurveys;

    public AnnouncementInsertTask(Announcement announcement, boolean insertSurveys, boolean insertDetails) {
        this.announcement = announcement;
        this.insertSurveys = insertSurveys;
        this.insertDetails = insertDetails;
    }

    @Override
    public final void run() {
        Announcement announcement = this.announcement;
        synchronized (AnnouncementDbHelper.class) {
            SqlDatabase sqlDatabase = DatabaseProvider.getInstance().getDatabase();
            try {
                sqlDatabase.beginTransaction();
                // Surveys and details are written only when the announcement insert returns -1,
                // and only for the flags that are set.
                if (sqlDatabase.insert("announcement_table", AnnouncementDbHelper.toContentValues(announcement)) == -1) {
                    if (this.insertSurveys) {
                        AnnouncementDbHelper.insertSurveys(sqlDatabase, announcement);
                    }
                    if (this.insertDetails) {
                        AnnouncementDbHelper.insertDetails(sqlDatabase, announcement);
                    }
                }
                // Marked successful even when the insert returned -1 and neither flag was set.
                sqlDatabase.setTransactionSuccessful();
                InstabugLog.log("IBG-Surveys", "Announcement with id: " + announcement.id + " has been added to DB");
            } catch (Exception | OutOfMemoryError e) {
                ErrorReporter.reportError("announcement insertion failed due to " + e.getMessage(), "IBG-Surveys", e);
            } finally {
                // Runs after success or failure so the transaction begun above is ended.
                sqlDatabase.endTransaction();
                // briefly acquires the database's lock once the transaction has ended
                synchronized (sqlDatabase) {
                }
            }
        }
    }
}
