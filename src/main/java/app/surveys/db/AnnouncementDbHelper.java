package app.surveys.db;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

import announcements.Announcement;
import database.DatabaseProvider;
import database.SqlDatabase;
import logging.InstabugLog;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import survey.model.Survey;
import survey.model.SyncStatus;

/**
 * The lock that announcement writes hold, and the SDK's report of a failed storage or parsing
 * step: each call logs the message and its cause as an error. The first argument is the
 * reporting level, 0 for all callers. It is also the base of the v3 session states
 * (app.session.events.SessionStarted, SessionFinished). It writes an announcement's row of
 * announcement_table: its content and how the user has dealt with it.
 */
public class AnnouncementDbHelper {
    public static void reportError(int level, String message, Throwable error) {
        InstabugLog.e("IBG-Core", message, error);
    }

    /**
     * A session's experiments as a row of session_experiment_table: the session's foreground time
     * as its key, the kept experiments as a JSON array and the count dropped past the limit.
     */
    public static app.database.ContentValuesBuilder toDatabaseValues(app.session.events.SessionExperimentsRecord record) {
        app.database.ContentValuesBuilder values = new app.database.ContentValuesBuilder();
        values.putString("session_id", String.valueOf(record.foregroundTs), true);
        values.putString("experiment_array", new JSONArray(record.experiments).toString(), false);
        values.putInt("dropped_experiments_count", record.droppedExperimentsCount, true);
        return values;
    }

    public static void log(int level, String message, Throwable error) {
        reportError(level, message, error);
    }

    public static void logError(int level, String message, Throwable error) {
        reportError(level, message, error);
    }

    public static void logEvent(int level, String message, Throwable error) {
        reportError(level, message, error);
    }

    public static void logException(int level, String message, Throwable error) {
        reportError(level, message, error);
    }

    /**
     * The stored announcements whose answer is READY_TO_SEND (answered, not yet on the backend):
     * id, type, title and how the user dealt with them. Empty when there are none or they can't be read.
     */
    public static ArrayList<Announcement> getReadyAnnouncements() {
        ArrayList<Announcement> announcements = new ArrayList<>();
        try (Cursor cursor = DatabaseProvider.getInstance().openDatabase().query("announcement_table",
                new String[]{"announcement_id", "announcement_type", "announcement_title", "answered", "dismissed_at", "shown_at", "isAlreadyShown"},
                "surveyState=?", new String[]{SyncStatus.toName(1)})) {
            while (cursor != null && cursor.moveToNext()) {
                Announcement announcement = new Announcement();
                announcement.id = cursor.getLong(0);
                announcement.type = cursor.getInt(1);
                announcement.title = cursor.getString(2);
                announcement.survey = new Survey((int) announcement.id);
                announcement.state.answered = cursor.getInt(3) == 1;
                announcement.state.dismissedAt = cursor.getLong(4);
                announcement.state.shownAt = cursor.getLong(5);
                announcement.state.alreadyShown = cursor.getInt(6) == 1;
                announcement.state.state = 1;
                announcements.add(announcement);
            }
        } catch (Exception e) {
            reportError(0, "Couldn't read the announcements ready to send", e);
        }
        return announcements;
    }

    /** A new row of announcement_table for the announcement: its content and its interaction. */
    public static ContentValues toContentValues(Announcement announcement) throws JSONException {
        ContentValues values = contentValues(announcement);
        values.put("announcement_id", announcement.id);
        values.putAll(interactionValues(announcement));
        return values;
    }

    /** An announcement already stored gets its content (type, title, items, timing) written again. */
    public static void insertSurveys(SqlDatabase database, Announcement announcement) throws JSONException {
        database.update("announcement_table", contentValues(announcement), "announcement_id=? ", new String[]{String.valueOf(announcement.id)});
    }

    /** An announcement already stored gets how the user has dealt with it written again. */
    public static void insertDetails(SqlDatabase database, Announcement announcement) {
        database.update("announcement_table", interactionValues(announcement), "announcement_id=? ", new String[]{String.valueOf(announcement.id)});
    }

    /** The announcement's assets' status (announceAssetsStatus); no row with the id, no change. */
    public static void updateAnnouncementAssetsStatus(int status, long id) {
        ContentValues values = new ContentValues();
        values.put("announceAssetsStatus", status);
        DatabaseProvider.getInstance().openDatabase().update("announcement_table", values, "announcement_id=? ", new String[]{String.valueOf(id)});
    }

    private static ContentValues contentValues(Announcement announcement) throws JSONException {
        ContentValues values = new ContentValues();
        values.put("announcement_type", announcement.type);
        values.put("announcement_title", announcement.title);
        values.put("announcement", new JSONObject()
                .put("items", new JSONArray(announcement.survey.settings.items))
                .put("delay_seconds", announcement.survey.settings.timing.delaySeconds)
                .toString());
        values.put("conditions_operator", announcement.survey.settings.conditionsOperator);
        values.put("targetAudiences", announcement.survey.settings.toJson());
        values.put("announceAssetsStatus", announcement.assetsStatus);
        return values;
    }

    private static ContentValues interactionValues(Announcement announcement) {
        ContentValues values = new ContentValues();
        values.put("answered", announcement.state.answered ? 1 : 0);
        values.put("dismissed_at", announcement.state.dismissedAt);
        values.put("shown_at", announcement.state.shownAt);
        values.put("isCancelled", announcement.state.cancelled ? 1 : 0);
        values.put("eventIndex", announcement.state.eventIndex);
        values.put("isAlreadyShown", announcement.state.alreadyShown ? 1 : 0);
        values.put("paused", announcement.paused ? 1 : 0);
        values.put("surveyState", SyncStatus.toName(announcement.state.state));
        return values;
    }
}
