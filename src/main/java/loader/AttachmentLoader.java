/*
 * Reads one row of the user_interaction table, matched by survey id, uuid and action type, and
 * maps its columns into a UserInteraction. The three key fields are copied from the arguments, not
 * read from the row. A missing row or a runtime failure while reading yields null.
 */
package loader;

import android.database.Cursor;

import database.DatabaseProvider;
import database.SqlDatabase;
import logging.InstabugLog;
import survey.model.UserInteraction;

/**
 * Loads a survey's or an announcement's user interaction (action type 0 or 1) from
 * user_interaction, the table reporting.ReportCleanup.updateSurveyInteraction writes.
 */
public final class AttachmentLoader {
    private AttachmentLoader() {
    }

    /** The interaction stored for the survey, the action type and the uuid; null when there is none or the read fails. */
    public static UserInteraction load(long surveyId, int actionOnType, String uuid) {
        SqlDatabase database = DatabaseProvider.getInstance().openDatabase();
        // The try-with-resources closes the cursor on every return path and in the catch; all
        // three arguments are bound as strings.
        try (Cursor cursor = database.query("user_interaction", null, "survey_id=? AND uuid=? AND action_on_type=?",
                new String[]{String.valueOf(surveyId), String.valueOf(uuid), String.valueOf(actionOnType)})) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            UserInteraction interaction = new UserInteraction();
            interaction.surveyId = surveyId;
            interaction.uuid = uuid;
            interaction.actionOnType = actionOnType;
            // Boolean flags are stored as ints; only the value 1 reads as true, so 0 or any other
            // number gives false.
            interaction.answered = cursor.getInt(cursor.getColumnIndexOrThrow("answered")) == 1;
            interaction.dismissedAt = cursor.getLong(cursor.getColumnIndexOrThrow("dismissed_at"));
            interaction.shownAt = cursor.getLong(cursor.getColumnIndexOrThrow("shown_at"));
            interaction.cancelled = cursor.getInt(cursor.getColumnIndexOrThrow("isCancelled")) == 1;
            interaction.attemptCount = cursor.getInt(cursor.getColumnIndexOrThrow("attemptCount"));
            interaction.eventIndex = cursor.getInt(cursor.getColumnIndexOrThrow("eventIndex"));
            interaction.shouldShowAgain = cursor.getInt(cursor.getColumnIndexOrThrow("shouldShowAgain")) == 1;
            interaction.sessionCounter = cursor.getInt(cursor.getColumnIndexOrThrow("sessionCounter"));
            interaction.alreadyShown = cursor.getInt(cursor.getColumnIndexOrThrow("is_already_shown")) == 1;
            return interaction;
        } catch (RuntimeException e) {
            InstabugLog.e("IBG-Surveys", "loading the user interaction of survey " + surveyId + " failed", e);
            return null;
        }
    }
}
