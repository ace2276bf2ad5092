/*
 * Reads and updates rows of surveys_table and flattens a captured view hierarchy. getSurvey builds
 * a record from a row, reading integer flags as booleans and the questions and targeting from
 * JSON. handleInsertFailure writes a record's answers and interaction over its existing row. Both
 * are static synchronized, so they share the class lock and never run at the same time.
 */
package survey.tasks;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import database.DatabaseProvider;
import database.SqlDatabase;
import hierarchy.ViewHierarchyCallback;
import org.json.JSONArray;
import org.json.JSONException;
import records.AttachmentRecord;
import records.QuestionSerializer;
import survey.model.SyncStatus;

/**
 * The class whose lock the survey tasks hold: it reads a survey back from the surveys table and
 * keeps a stored survey's interaction up to date. It also walks a captured view hierarchy.
 */
public class SurveyStore {
    /** The node, then every node under it, depth first; a null node gives an empty list. */
    public static List flattenHierarchy(ViewHierarchyCallback node) {
        // Pre-order traversal: a node comes before its children, and each child's whole subtree is
        // added before the next child. Example: A with children B (which has child C) and D gives
        // A, B, C, D.
        ArrayList flat = new ArrayList();
        if (node != null) {
            flat.add(node);
            for (Object child : node.children) {
                flat.addAll(flattenHierarchy((ViewHierarchyCallback) child));
            }
        }
        return flat;
    }

    /** The stored survey with this id, or null when there is none. */
    public static synchronized AttachmentRecord getSurvey(long surveyId) {
        SqlDatabase database = DatabaseProvider.getInstance().openDatabase();
        // The selection matches the row for this survey_id. With no row, moveToFirst fails and
        // null is returned, and the cursor is closed on every return.
        try (Cursor cursor = database.query("surveys_table", null, "survey_id=? ", new String[]{String.valueOf(surveyId)})) {
            if (!cursor.moveToFirst()) return null;
            AttachmentRecord record = new AttachmentRecord(surveyId);
            record.surveyType = cursor.getInt(cursor.getColumnIndexOrThrow("survey_type"));
            // Flags are stored as integers, and only 1 reads as true, so 0 or any other number
            // gives false.
            record.inAppRating = cursor.getInt(cursor.getColumnIndexOrThrow("in_app_rating")) == 1;
            record.title = cursor.getString(cursor.getColumnIndexOrThrow("survey_title"));
            record.token = cursor.getString(cursor.getColumnIndexOrThrow("survey_token"));
            record.paused = cursor.getInt(cursor.getColumnIndexOrThrow("paused")) == 1;
            record.dismissible = cursor.getInt(cursor.getColumnIndexOrThrow("isDismissible")) == 1;
            // The questions column holds a JSON array. Malformed JSON here, or in the targeting
            // below, reaches the catch, and the whole survey reads as null.
            record.questions.addAll(QuestionSerializer.deserialize(new JSONArray(cursor.getString(cursor.getColumnIndexOrThrow("questions")))));
            record.state.answered = cursor.getInt(cursor.getColumnIndexOrThrow("answered")) == 1;
            record.state.dismissedAt = cursor.getLong(cursor.getColumnIndexOrThrow("dismissed_at"));
            record.state.shownAt = cursor.getLong(cursor.getColumnIndexOrThrow("shown_at"));
            record.state.cancelled = cursor.getInt(cursor.getColumnIndexOrThrow("isCancelled")) == 1;
            record.state.attemptCount = cursor.getInt(cursor.getColumnIndexOrThrow("attemptCount"));
            record.state.eventIndex = cursor.getInt(cursor.getColumnIndexOrThrow("eventIndex"));
            record.state.shouldShowAgain = cursor.getInt(cursor.getColumnIndexOrThrow("shouldShowAgain")) == 1;
            record.state.sessionCounter = cursor.getInt(cursor.getColumnIndexOrThrow("sessionCounter"));
            // The row stores the sync state by name, and SyncStatus maps it back to the numeric
            // code.
            record.state.state = SyncStatus.fromName(cursor.getString(cursor.getColumnIndexOrThrow("surveyState")));
            // targeting is the same object as target and eventsHolder, so parsing it here fills
            // all three.
            record.state.targeting.fromJson(cursor.getString(cursor.getColumnIndexOrThrow("surveyTargeting")));
            return record;
        } catch (JSONException e) {
            return null;
        }
    }

    /** A survey that is already stored keeps its row; its answers and interaction are updated. */
    public static synchronized void handleInsertFailure(AttachmentRecord record) {
        try {
            ContentValues values = new ContentValues();
            // Only the questions and the interaction columns are set, so the row's type, title,
            // token and other survey fields stay as they were.
            values.put("questions", QuestionSerializer.serialize(record.questions).toString());
            values.put("answered", record.state.answered ? 1 : 0);
            values.put("dismissed_at", record.state.dismissedAt);
            values.put("shown_at", record.state.shownAt);
            values.put("isCancelled", record.state.cancelled ? 1 : 0);
            values.put("attemptCount", record.state.attemptCount);
            values.put("eventIndex", record.state.eventIndex);
            values.put("shouldShowAgain", record.state.shouldShowAgain ? 1 : 0);
            values.put("sessionCounter", record.state.sessionCounter);
            values.put("surveyTargeting", record.state.targeting.toJson());
            // The numeric sync code is stored by name, the reverse of the mapping in getSurvey.
            values.put("surveyState", SyncStatus.toName(record.state.state));
            // Only the row with this survey's id is targeted. A JSON error while serializing skips
            // the whole update without a trace.
            DatabaseProvider.getInstance().openDatabase().update("surveys_table", values, "survey_id=? ", new String[]{String.valueOf(record.surveyId)});
        } catch (JSONException ignored) {
        }
    }
}
