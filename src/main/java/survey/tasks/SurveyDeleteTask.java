/*
 * Runnable that deletes one survey row by id inside a database transaction while holding the
 * SurveyStore class lock, so it cannot interleave with other code that locks that class.
 */
package survey.tasks;

import database.DatabaseProvider;
import database.SqlDatabase;

public final class SurveyDeleteTask implements Runnable {
    public final long surveyId;

    @Override
    public final void run() {
        long surveyId = this.surveyId;
        synchronized (SurveyStore.class) {
            SqlDatabase database = DatabaseProvider.getInstance().openDatabase();
            String id = String.valueOf(surveyId);
            database.beginTransaction();
            try {
                database.delete(new String[]{id}, "surveys_table", "survey_id=? ");
                // Reached only if delete did not throw, so a failed delete ends the transaction
                // without marking it successful.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                synchronized (database) {
                }
            }
        }
    }

    public SurveyDeleteTask(long surveyId) {
        this.surveyId = surveyId;
    }
}
