/*
 * Holds persistence and cleanup helpers for survey interactions, attachments, ANRs and crashes,
 * plus an abstract contract for handling network events. A survey interaction is written back to
 * its row in one transaction. ANR and crash removal first looks for a state file. When one exists,
 * deletion goes to an asynchronous file task with a callback tied to that report. Otherwise the
 * ANR row, or the crash's attachments, are removed at once. Attachment removal deletes the local
 * file first, then the stored record by id or by name.
 */
package reporting;

import logging.SdkLogger;

import android.content.ContentValues;
import android.content.Context;

import kotlin.Unit;

import app.anr2.AnrReport;
import app.cache.AttachmentStore;
import app.files.FileDeleteTask;
import app.surveys.db.AnnouncementDbHelper;

import com.instabug.library.model.State;

import core.model.Attachment;

import database.DatabaseProvider;
import database.SqlDatabase;

import java.io.File;

import api.ApiEndpoints;

import crashdata.AttachmentLoader;

import network.NetworkEvent;
import network.RequestEvent;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

import crashreport.Crash;

import survey.model.UserInteraction;

import deletion.AnrDeleteCallback;
import deletion.CrashDeleteCallback;

public abstract class ReportCleanup {

    public abstract boolean shouldHandle(NetworkEvent networkEvent);

    public abstract void reportError(Throwable throwable, Throwable cause);

    public abstract Object buildRequest(RequestEvent requestEvent);

    /**
     * Booleans are stored as 1 or 0, and targeting is serialized with toJson, which is what can
     * raise JSONException.
     */
    public static ContentValues toContentValues(UserInteraction survey) throws JSONException {
        ContentValues contentValues = new ContentValues();
        contentValues.put("survey_id", survey.surveyId);
        contentValues.put("uuid", String.valueOf(survey.uuid));
        contentValues.put("action_on_type", survey.actionOnType);
        contentValues.put("surveyTargeting", survey.targeting.toJson());
        contentValues.put("answered", survey.answered ? 1 : 0);
        contentValues.put("dismissed_at", survey.dismissedAt);
        contentValues.put("shown_at", survey.shownAt);
        contentValues.put("isCancelled", survey.cancelled ? 1 : 0);
        contentValues.put("attemptCount", survey.attemptCount);
        contentValues.put("eventIndex", survey.eventIndex);
        contentValues.put("shouldShowAgain", survey.shouldShowAgain ? 1 : 0);
        contentValues.put("sessionCounter", survey.sessionCounter);
        contentValues.put("is_already_shown", survey.alreadyShown ? 1 : 0);



        return contentValues;
    }

    public static synchronized void updateSurveyInteraction(UserInteraction survey) {
        SqlDatabase db = DatabaseProvider.getInstance().getWritableDatabase();
        // The three values match the three placeholders of the where clause below in order: survey
        // id, uuid, then action type as text.
        String[] args = new String[]{String.valueOf(survey.surveyId), survey.uuid, String.valueOf(survey.actionOnType)};
        try {
            db.beginTransaction();
            // Updates only existing rows whose three keys all match; no row is inserted. A
            // JSONException from building the values skips setTransactionSuccessful, so the
            // finally block ends the transaction without committing it.
            db.update("user_interaction", toContentValues(survey), "survey_id=? AND uuid=? AND action_on_type=?", args);
            db.setTransactionSuccessful();
            SdkLogger.logInfo("IBG-Surveys",
                    "survey user interaction with survey id: " + survey.surveyId + " and uuid: " + survey.uuid + " has been updated ");
        } catch (JSONException e) {
            SdkLogger.logVerbose("IBG-Surveys", "survey updating failed due to " + e.getMessage());
            AnnouncementDbHelper.logError(0, "survey updating failed due to " + e.getMessage(), e);
        } finally {
            db.endTransaction();
            // waits for any other holder of the database lock
            synchronized (db) {
            }
        }
    }

    /**
     * With no local path nothing is touched, not even the stored record. A failed file delete is
     * only logged at warning level; the stored record is still removed afterwards.
     */
    public static final void deleteAttachment(Attachment attachment, String fileName) {
        Intrinsics.checkNotNullParameter(attachment, "attachment");
        String path = attachment.localPath;
        if (path != null) {
            File file = new File(path);
            Boolean isFileDeleted = file.delete();
            if (!isFileDeleted) {
                SdkLogger.logWarning("IBG-CR", "Attachment: " + attachment + " is not removed");
            } else {
                SdkLogger.logInfo("IBG-CR", "Attachment: " + attachment + " is removed");
            }
            isFileDeleted.booleanValue();
            long id = attachment.id;
            // An id of -1 marks a record without a usable id, so removal falls back to matching
            // the attachment name together with fileName. Nothing is removed when either of those
            // is null.
            if (id != -1) {
                AttachmentStore.deleteById(id);
            } else {
                String name = attachment.name;
                if (name != null && fileName != null) {
                    AttachmentStore.deleteByName(name, fileName);
                }
            }
        }
    }

    public static final void deleteAnr(AnrReport anr) {
        Intrinsics.checkNotNullParameter(anr, "<this>");
        String anrId = anr.title;
        // The ANR's title is used as the anr_id key; a null title means no database work at all.
        if (anrId != null) {
            SqlDatabase db = DatabaseProvider.getInstance().getWritableDatabase();
            String[] whereArgs = new String[]{anrId};
            db.beginTransaction();
            try {
                db.delete(whereArgs, "anrs_table", "anr_id=? ");
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
                // waits for any other holder of the database lock
                synchronized (db) {
                }
            }
        }
    }

    public static final void deleteAnrWithState(Context context, AnrReport anr) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(anr, "anr");

        State state;
        Unit unit = null;
        // A state file counts as present only when both the state and its uri are non-null. In
        // that case the callback passed to the async task takes over deleting the ANR.
        if ((state = anr.state) != null) {
            if (state.uri != null) {
                SdkLogger.logDebug("IBG-CR", Intrinsics.stringPlus("attempting to delete state file for ANR with id: ", anr.title));
                FileDeleteTask fileDeleteTask = new FileDeleteTask(anr.state.uri);
                AnrDeleteCallback anrDeleteCallback = new AnrDeleteCallback(anr);
                fileDeleteTask.deleteAsync(anrDeleteCallback);
                unit = Unit.INSTANCE;
            }
        }

        // unit stays null only when no async deletion was started, so the ANR row is then deleted
        // synchronously here.
        if (unit == null) {
            SdkLogger.logVerbose("IBG-CR", "No state file found. deleting ANR");
            deleteAnr(anr);
        }
    }

    public static final void deleteCrash(Context context, Crash crash) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(crash, "crash");

        State state;
        Unit unit = null;
        // Same presence test as for ANRs: state and uri must both be non-null before the file task
        // and the crash callback take over.
        if ((state = crash.state) != null) {
            if (state.uri != null) {
                SdkLogger.logDebug("IBG-CR", Intrinsics.stringPlus("attempting to delete state file for crash with id: ", crash.id));
                State state1 = crash.state;
                Intrinsics.checkNotNull(state1);
                FileDeleteTask fileDeleteTask = new FileDeleteTask(state1.uri);
                CrashDeleteCallback crashDeleteCallback = new CrashDeleteCallback(crash);
                fileDeleteTask.deleteAsync(crashDeleteCallback);
                unit = Unit.INSTANCE;
            }
        }

        // Without a state file, this branch removes only the attachments stored under the crash
        // id, and only when that id is non-null.
        if (unit == null) {
            SdkLogger.logDebug("IBG-CR", "No state file found. deleting the crash");
            String id = crash.id;
            if (id != null) {
                AttachmentLoader.deleteAttachmentsByCrashId(id);
            }
        }
    }

    /**
     * Matches by substring anywhere in the URL, so any URL containing either configured base URL
     * or the monitoring host counts. A null url throws NullPointerException.
     */
    public static boolean isSdkNetworkLog(String url) {
        return url.contains(ApiEndpoints.baseUrl) || url.contains(ApiEndpoints.secondaryBaseUrl) ||
                url.contains("monitoring.sdk-vendor.example");
    }

}
