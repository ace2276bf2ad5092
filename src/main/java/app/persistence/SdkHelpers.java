/*
 * Static helpers shared across the SDK. They render long text as a collapsible TextView with a
 * labelled span, read and update announcement and user rows in the shared database, derive
 * lifecycle timings from recorded pre/post events, resolve a field's serialized name from its
 * alias annotation, and probe the device for signs of root. Each database helper opens the
 * database through DatabaseProvider on every call and closes its own cursor, and the readers
 * report any failure and then return an empty list or null. measureBetween feeds
 * createComponentEvent, and the abstract serializer lookups are left to subclasses.
 */
package app.persistence;

import logging.InstabugLog;

import app.ui.text.AppStateChecker;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import kotlin.Pair;

import com.instabug.library.model.State;

import core.model.UserRecord;

import survey.model.SurveyOptions;

import crash.ui.LibraryAction;

import database.DatabaseProvider;

import database.SqlDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.internal.JsonSerializersModuleValidator;

import org.json.JSONArray;

import spans.ExpandSpan;

import spans.ResponseHandler;

import logging.ErrorReporter;

import app.api.Feature;

import app.surveys.db.AnnouncementDbHelper;

import announcements.Announcement;

import announcements.AnnouncementMapper;

import session.SessionIdProvider;

import theme.ThemeManager;

import lifecycle.LifecycleEvent;

import tasks.AfterSurveyShownRunnable;

import annotations.FieldAlias;

public abstract class SdkHelpers {

    /**
     * Texts under 170 characters are shown unchanged. Longer texts end in a label coloured with
     * the theme's primary colour: isExpanded true shows the cut text plus moreLabel under an
     * ExpandSpan, and false shows the full text plus lessLabel under a ResponseHandler. Both span
     * objects receive every argument, including onShowListener, which this method never calls
     * itself.
     */
    public static void setExpandableText(TextView textView, String t, String moreLabel, String lessLabel, boolean isExpanded, Runnable onShowListener) {
        // The view's original text is saved in its tag only on the first call, so later calls with
        // a different t leave that first text in the tag.
        if (textView.getTag() == null) {
            textView.setTag(textView.getText());
        }
        // A text of exactly 170 characters takes the span path, while one of 169 characters does
        // not.
        if (t.length() < 170) {
            textView.setText(t);
        } else {
            if (isExpanded) {
                // Example: a 200-character t with moreLabel "more" gives 170 + 4 ("... ") + 4 =
                // 178 characters, and both spans cover indexes 174 to 178, which is just the
                // label.
                String more = t.substring(0, 170) + "... " + moreLabel;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(more);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ThemeManager.getInstance().getPrimaryColor()), more.length() - moreLabel.length(), more.length(), 33);
                spannableStringBuilder.setSpan(new ExpandSpan(textView, t, moreLabel, lessLabel, isExpanded, onShowListener), more.length() - moreLabel.length(), more.length(), 33);
                textView.setText(spannableStringBuilder);
            } else {
                // The whole text is kept, with a space and lessLabel appended, and the spans again
                // cover only the trailing label.
                String readLess = LibraryAction.concat(t, " ", lessLabel);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(readLess);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ThemeManager.getInstance().getPrimaryColor()), readLess.length() - lessLabel.length(), readLess.length(), 33);
                spannableStringBuilder.setSpan(new ResponseHandler(textView, t, moreLabel, lessLabel, isExpanded, onShowListener), readLess.length() - lessLabel.length(), readLess.length(), 33);
                textView.setText(spannableStringBuilder);
            }
            // This is set only on the span path, so short texts keep whatever movement method the
            // view already had.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Copies the identified email into state.M only when the custom identified email feature is
     * ENABLED; any other state leaves M unchanged.
     */
    public static void applyIdentifiedEmail(State state) {
        if (AppStateChecker.getFeatureState(Feature.CRASHES_CUSTOM_IDENTIFIED_EMAIL) == Feature.FeatureState.ENABLED) {
            state.M = SessionIdProvider.getIdentifiedEmail();
        }
    }

    /**
     * Builds one Announcement for each READY_TO_SEND row of announcement_table, looking up the
     * column indexes once before iterating. The result is never null: a null cursor, no rows, or
     * any Exception or OutOfMemoryError while reading or parsing all yield an empty list. In the
     * failure case, rows already built are dropped.
     */
    public static ArrayList getReadyAnnouncements() {
        SqlDatabase db = null;
        Cursor cursor = null;
        ArrayList<Announcement> announcementsList;
        try {
            db = DatabaseProvider.getInstance().openDatabase();

            // Select announcements that are ready to be send only
            String selection = "surveyState=? ";
            String args = "READY_TO_SEND";
            cursor = db.query("announcement_table", null, selection, new String[]{args});
            if (cursor != null) {
                int idColumnNumber = cursor.getColumnIndex("announcement_id");
                int typeColumnNumber = cursor.getColumnIndex("announcement_type");
                int titleColumnNumber = cursor.getColumnIndex("announcement_title");
                int conditionsOperatorColumnNumber = cursor.getColumnIndex("conditions_operator");
                int isAnsweredColumnNumber = cursor.getColumnIndex("answered");
                int dismissedColumnNumber = cursor.getColumnIndex("dismissed_at");
                int shownAtColumnNumber = cursor.getColumnIndex("shown_at");
                int isCancelledColumnNumber = cursor.getColumnIndex("isCancelled");
                int currentEventIndexColumnNumber = cursor.getColumnIndex("eventIndex");
                int isAlreadyShownColumnNumber = cursor.getColumnIndex("isAlreadyShown");

                int pauseColumnNumber = cursor.getColumnIndex("paused");

                int targetAudienceColumnNumber = cursor.getColumnIndex("targetAudiences");
                int announcementAssetsColumnNumber = cursor.getColumnIndex("announcement");
                int announceApiStatusIndex = cursor.getColumnIndex("announceAssetsStatus");

                //for announcement localization
                int supportedLocalesStatusIndex = cursor.getColumnIndex("supportedLocales");
                int isLocalizedIndex = cursor.getColumnIndex("isLocalized");
                int currentLocaleIndex = cursor.getColumnIndex("currentLocale");


                // moveToFirst fails on an empty result, which gives an empty list instead of
                // reading a row that does not exist.
                if (cursor.moveToFirst()) {
                    announcementsList = new ArrayList<>();
                    do {
                        long announcementId = cursor.getLong(idColumnNumber);
                        String title = cursor.getString(titleColumnNumber);
                        int type = cursor.getInt(typeColumnNumber);
                        String conditionsOperator = cursor.getString(conditionsOperatorColumnNumber);
                        int isAnswered = cursor.getInt(isAnsweredColumnNumber);
                        int dismissedAt = cursor.getInt(dismissedColumnNumber);
                        int shownAt = cursor.getInt(shownAtColumnNumber);
                        int isCancelled = cursor.getInt(isCancelledColumnNumber);
                        int currentEventIndex = cursor.getInt(currentEventIndexColumnNumber);
                        int isAlreadyShown = cursor.getInt(isAlreadyShownColumnNumber);

                        int pause = cursor.getInt(pauseColumnNumber);

                        String targetedUserAttributes = cursor.getString(targetAudienceColumnNumber);
                        String announcementAssets = cursor.getString(announcementAssetsColumnNumber);
                        int announcementApiStatus = cursor.getInt(announceApiStatusIndex);

                        //for localization
                        String supportedLocales = cursor.getString(supportedLocalesStatusIndex);
                        int isLocalized = cursor.getInt(isLocalizedIndex);
                        String currentLocale = cursor.getString(currentLocaleIndex);

                        Announcement announcement = new Announcement();
                        announcement.id = announcementId;
                        announcement.type = type;
                        announcement.title = title;
                        announcement.state.targeting.conditionsOperator = conditionsOperator;
                        // Flag columns are stored as integers, and only 1 maps to true, so 0 or
                        // any other value reads as false.
                        announcement.state.answered = isAnswered == 1;
                        announcement.state.dismissedAt = dismissedAt;
                        announcement.state.shownAt = shownAt;

                        announcement.state.cancelled = isCancelled == 1;
                        announcement.state.eventIndex = currentEventIndex;
                        announcement.state.alreadyShown = isAlreadyShown == 1;
                        announcement.paused = pause == 1;

                        // Assets and supported locales are stored as JSON array text; a malformed
                        // value makes the JSONArray constructor throw, which sends the whole read
                        // to the catch block and returns an empty list.
                        announcement.assets = AnnouncementMapper.fromJsonArray(new JSONArray(announcementAssets));

                        announcement.assetsStatus = announcementApiStatus;

                        //for localization
                        announcement.localization.setSupportedLocales(new JSONArray(supportedLocales));
                        announcement.localization.currentLocale = currentLocale;
                        announcement.localization.isLocalized = isLocalized == 1;

                        SurveyOptions surveyOptions = new SurveyOptions();
                        surveyOptions.fromJson(targetedUserAttributes);
                        announcement.state.targeting = surveyOptions;
                        // Replacing targeting discarded the operator set on the previous object,
                        // so the operator is applied again to the parsed options.
                        announcement.state.targeting.conditionsOperator = conditionsOperator;


                        announcementsList.add(announcement);

                    } while (cursor.moveToNext());
                    InstabugLog.debug("IBG-Surveys", announcementsList.size() + " announcements have been retrieved from DB");
                } else {
                    announcementsList = new ArrayList<>();
                }
            } else {
                announcementsList = new ArrayList<>();
            }
        } catch (Exception | OutOfMemoryError e) {
            // Reports the failure with code 0 and the exception message, then continues with an
            // empty list instead of rethrowing.
            AnnouncementDbHelper.reportError(0, "announcement conversion failed due to " + e.getMessage(), e);
            announcementsList = new ArrayList<>();
        } finally {
            // The cursor is closed on every path, including a failure after a partial read.
            if (cursor != null)
                cursor.close();
            if (db != null)
                synchronized (db) {
                }

        }
        return announcementsList;
    }

    /**
     * Writes status into announceAssetsStatus of the row whose announcement_id equals id; a
     * missing id updates nothing. There is no try block, so a database exception reaches the
     * caller.
     */
    public static void updateAnnouncementAssetsStatus(int status, long id) {
        SqlDatabase db;
        db = DatabaseProvider.getInstance().openDatabase();

        String whereClause = "announcement_id=? ";
        String[] whereArgs = new String[]{String.valueOf(id)};
        ContentValues announcementCV = new ContentValues();
        announcementCV.put("announceAssetsStatus", status);
        String t = "announcement_table";
        db.update(t, announcementCV, whereClause, whereArgs);
    }

    /**
     * Returns a UserRecord built from session_count and last_seen of the first row matching uuid.
     * No row, a null cursor, or an exception (reported to ErrorReporter) all yield null. The
     * finally block closes the cursor even after the early return.
     */
    public static UserRecord getUserByUuid(String uuid) {
        InstabugLog.debug("IBG-Core", "retrieving user by uuid");
        SqlDatabase database = DatabaseProvider.getInstance().openDatabase();
        Cursor cursor = database.query("user", null, "uuid =?", new String[]{uuid});
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int sessionCount = cursor.getColumnIndex("session_count");
                    int lastSeen = cursor.getColumnIndex("last_seen");
                    int s = cursor.getInt(sessionCount);
                    long ls = cursor.getLong(lastSeen);
                    return new UserRecord(ls, s, uuid);
                }
            }
        } catch (Exception e) {
            ErrorReporter.report("Error while retrieving user", "IBG-Core", e);
        } finally {
            if (cursor != null)
                cursor.close();
            synchronized (database) {

            }
        }
        return null;
    }

    /**
     * Writes session_count and last_seen for the row matching user.uuid inside a transaction. The
     * method is static synchronized, so calls through this class are serialized on the SdkHelpers
     * class monitor. The uuid itself is never changed, and a uuid with no row updates nothing.
     */
    public static synchronized void updateUser(UserRecord user) {
        InstabugLog.debug("IBG-Core", "updating user in DB");
        SqlDatabase database = DatabaseProvider.getInstance().openDatabase();
        String whereClause = "uuid = ?";
        String[] whereArgs = new String[]{user.uuid};
        database.beginTransaction();
        try {
            // update lastSeen record
            ContentValues values = new ContentValues();
            values.put("session_count", user.sessionCount);
            values.put("last_seen", user.lastSeen);

            database.update("user", values, whereClause, whereArgs);

            // Reached only when the update did not throw; after an exception, the transaction is
            // ended without being marked successful.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            ErrorReporter.report("Error while updating user", "IBG-Core", e);
        } finally {
            database.endTransaction();
            synchronized (database) {

            }
        }
    }

    /**
     * Takes the first event named startEventName and the first named endEventName, matched
     * null-safely with Intrinsics.areEqual, and returns the start event's time paired with the
     * systemTime difference divided by 1000. Either name missing yields null. Both searches start
     * from the head of the list, so the end event may sit before the start event.
     */
    public static final Pair<Long, Long> measureBetween(String startEventName, String endEventName, List<LifecycleEvent> lifecycleEvents) {
        LifecycleEvent startEvent = null, endEvent = null;
        for (LifecycleEvent event : lifecycleEvents) {
            if (Intrinsics.areEqual(event.name, startEventName)) {
                startEvent = event;
                break;
            }
        }

        if (startEvent == null) {
            return null;
        }
        long startTime = startEvent.time;
        long startSystemTime = startEvent.systemTime;

        for (LifecycleEvent event : lifecycleEvents) {
            if (Intrinsics.areEqual(event.name, endEventName)) {
                endEvent = event;
                break;
            }
        }

        if (endEvent == null) {
            return null;
        }
        long endSystemTime = endEvent.systemTime;

        // Integer division truncates: systemTimes 5000 and 17500 give 12500 / 1000 = 12, and an
        // end earlier than the start gives a negative value.
        long duration = (endSystemTime - startSystemTime) / 1000;
        return new Pair<>(startTime, duration);
    }

    public static String getFieldName(Field field, boolean should) {
        FieldAlias fieldAlias = field.getAnnotation(FieldAlias.class);
        String name;
        if (fieldAlias == null)
            name = field.getName();
        else if (should)
            name = fieldAlias.name();
        else {
            FieldAlias alias = fieldAlias;
            name = alias.alternate().isEmpty() ? alias.name() : alias.alternate();
        }
        return name;
    }

    /**
     * Only the ENABLED state counts; any other feature state returns false.
     */
    public static boolean isSurveysEnabled() {
        return AppStateChecker.getFeatureState(Feature.SURVEYS) == Feature.FeatureState.ENABLED;
    }

    /**
     * Maps a component callback name to its pre/post event pair, for example "onStart" to
     * preStart/postStart, and builds a new LifecycleEvent named after the callback from the
     * measured pair. Unknown names, or a list lacking either event, return null.
     */
    public static final LifecycleEvent createComponentEvent(String componentMethodName, List<LifecycleEvent> eventList) {
        Pair<Long, Long> pair;
        switch (componentMethodName) {
            case "onAttach":
                pair = measureBetween("preAttach", "postAttach", eventList);
                if (pair == null) return null;
                break;
            case "onCreate":
                pair = measureBetween("preCreate", "postCreate", eventList);
                if (pair == null) return null;
                break;
            case "onCreateView":
                pair = measureBetween("preCreateView", "postCreateView", eventList);
                if (pair == null) return null;
                break;
            case "onActivityCreated":
                pair = measureBetween("preActivityCreated", "postActivityCreated", eventList);
                if (pair == null) return null;
                break;
            case "onViewStateRestored":
                pair = measureBetween("preViewStateRestored", "postViewStateRestored", eventList);
                if (pair == null) return null;
                break;
            case "onStart":
                pair = measureBetween("preStart", "postStart", eventList);
                if (pair == null) return null;
                break;
            case "onResume":
                pair = measureBetween("preResume", "postResume", eventList);
                if (pair == null) return null;
                break;
            case "onViewCreated":
                pair = measureBetween("preViewCreated", "postViewCreated", eventList);
                if (pair == null) return null;
                break;
            default:
                return null;
        }
        // pair.getFirst() is the start event's time, and pair.getSecond() is the truncated
        // duration computed by measureBetween.
        return new LifecycleEvent(pair.getFirst(), pair.getSecond(), componentMethodName);
    }

    // Reports whether the device shows signs of being rooted: test-keys build, Superuser.apk or an "su" binary
    public static boolean isDeviceRooted() {
        // A build whose tag string contains test-keys is reported as rooted without further
        // checks.
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        boolean result = false;
        try {
            // Any failure while checking the file is ignored and treated as the file being absent.
            result = (new File("/system/app/Superuser.apk")).exists();
        } catch (Exception e) {
        }
        // The su lookup runs only when Superuser.apk was not found; when the file exists, result
        // is true and is returned at the end.
        if (!result) {
            ArrayList<String> runCommandResult = new ArrayList<String>();
            boolean shellOutputResult = false;
            Process shell = null;
            BufferedReader reader = null;
            try {
                // shellOutputResult becomes true only once the process has started, and every
                // output line is collected until the end of the stream.
                shell = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
                shellOutputResult = true;
                reader = new BufferedReader(new InputStreamReader(shell.getInputStream(), Charset.forName("UTF-8")));
                String line;
                while ((line = reader.readLine()) != null) {
                    InstabugLog.verbose("IBG-Core", "SHELL --> Line received: " + line);
                    runCommandResult.add(line);
                }
            } catch (Exception localException) {
            } finally {
                // The process is destroyed and the reader closed on every path, and errors from
                // close are ignored.
                if (shell != null) {
                    shell.destroy();
                }
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                    }
                }
            }
            if (reader != null) {
                InstabugLog.verbose("IBG-Core", "SHELL --> Full response was: " + runCommandResult);
            }
            // Reports rooted only if the command started and printed at least one line; a failed
            // start or empty output returns false.
            if (!shellOutputResult || runCommandResult.size() == 0) {
                return false;
            }
            return true;
        }
        return result;
    }

    public static void runAfterSurveyShown() {
        try {
            // Queues the runnable on the main looper, so it runs later on the main thread rather
            // than inside this call; a failure to create the handler or post is logged, not
            // thrown.
            Handler mainReference = new Handler(Looper.getMainLooper());
            mainReference.post(new AfterSurveyShownRunnable());
        } catch (Exception exception) {
            InstabugLog.error("IBG-Surveys",
                    "AfterShowingSurveyRunnable has been failed to run.", exception);
        }
    }

    /**
     * No static helper in this class calls these abstract serializer lookups; subclasses must
     * provide them.
     */
    public abstract void writeTo(JsonSerializersModuleValidator target);

    public abstract KSerializer getByType(KClass type, List typeArguments);

    public abstract DeserializationStrategy getByName(String name, KClass type);

    public abstract SerializationStrategy getByValue(Object value, KClass type);
}
