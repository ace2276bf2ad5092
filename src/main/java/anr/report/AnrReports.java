/*
 * Assembles data for application-not-responding reports, and also holds a view-tinting helper and
 * a database migration. buildReportData packages the user id, the session identifiers, the user
 * events and the attributes. It sends full values only when capture is enabled, and only their
 * keys otherwise. createAnrReport turns an error message into a report: it serializes the error
 * and a thread dump, builds a device State, fills sections gated by features, writes the state as
 * JSON to a file whose Uri it keeps, and copies registered attachment files. Both builders read
 * process-wide singletons, such as the event store and the feature states, instead of taking them
 * as arguments.
 */
package anr.report;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import attributes.UserAttributesDao;
import kotlin.collections.CollectionsKt;
import app.api.AppContext;
import app.api.Feature;
import app.api.Feature.FeatureState;
import data.DefaultThemeRepository;
import device.DeviceState;
import app.files.FileWriteTask;
import app.files.Task;
import kotlin.jvm.internal.Intrinsics;
import log.SdkLog;
import events2.EventStore;
import logging.LogStore;
import metadata.SessionMetadata;
import app.migration.DatabaseMigration;
import core.model.Attachment;
import core.model.CachedAttributes;
import model.StateOptions;
import outcome.Outcomes;
import app.anr2.AnrReport;
import repository.ThemeRepository;
import kotlin.ResultKt;
import sessions.ReportSession;
import app.ui.text.AppStateChecker;
import sql.SqlRunner;
import storage.AttachmentFiles;
import storage.StateFiles;
import app.surveys.db.AnnouncementDbHelper;
import theme.SessionState;
import theme.ThemeManager;
import threads.ErrorInfo;
import threads.ThreadSource;
import threads.ThreadsReport;
import user.SessionIdProvider;
import user.UserEvent;

import com.instabug.library.R;
import com.instabug.library.model.State;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;

public final class AnrReports implements DatabaseMigration {

    /**
     * Shared instance; migrate is the only instance method, since the report and tint helpers are
     * static.
     */
    public static final AnrReports INSTANCE = new AnrReports();

    /**
     * The uuid must be non-null, because the check below rejects null. The session id and token
     * are both null when capture is disabled. In that case, user events and attributes carry only
     * their keys, not their values. The repository is cast to DefaultThemeRepository without a
     * check, so any other implementation fails here.
     */
    public static SessionMetadata buildReportData(ThemeRepository themeRepository) {
        String uuid = SessionIdProvider.getUUID();
        Intrinsics.checkNotNullExpressionValue(uuid, "getUUID()");
        String token = null;
        String sessionId = AppStateChecker.isCaptureEnabled() ? SessionIdProvider.getSessionId() : null;
        if (AppStateChecker.isCaptureEnabled()) {
            token = SessionIdProvider.getSessionToken();
        }
        String sessionToken = token;
        boolean isCaptureEnabled = AppStateChecker.isCaptureEnabled();
        // Replaced on both branches below; until then, the empty string also serves as the log
        // text when an exception has no message.
        String userEvents = "";
        // Kept as the result when capture is off and the cache or its key JSON is null.
        String attributes = "[]";
        if (AppStateChecker.isCaptureEnabled()) {
            CopyOnWriteArrayList events = EventStore.getInstance().events;
            Intrinsics.checkNotNullExpressionValue(events, "getInstance()\n            .userEvents");
            // Snapshots the concurrent list so serialization walks a fixed set of events.
            List eventList = CollectionsKt.toList(events);
            // Serialization failures are kept as a failed result and replaced by an empty array below.
            Object parseUserEventsToJson;
            try {
                parseUserEventsToJson = UserEvent.toJsonArray(eventList).toString();
            } catch (Throwable t) {
                parseUserEventsToJson = ResultKt.createFailure(t);
            }
            // A failure is logged twice, once through the helper log and once as an SDK warning.
            Throwable error = Outcomes.exceptionOrNull(parseUserEventsToJson);
            if (error != null) {
                String message = error.getMessage();
                AnnouncementDbHelper.log(0, Intrinsics.stringPlus("parsing user events got error: ", message == null ? userEvents : message), error);
            }
            Throwable error2 = Outcomes.exceptionOrNull(parseUserEventsToJson);
            if (error2 != null) {
                String message2 = error2.getMessage();
                SdkLog.warn("IBG-Core", Intrinsics.stringPlus("parsing user events got error: ", message2 != null ? message2 : userEvents), error2);
            }
            // Any failure is replaced with "[]", so the String cast below never receives the
            // failure object.
            if (Outcomes.exceptionOrNull(parseUserEventsToJson) != null) {
                parseUserEventsToJson = "[]";
            }
            userEvents = (String) parseUserEventsToJson;
        } else {
            CopyOnWriteArrayList allEvents = EventStore.getInstance().events;
            Intrinsics.checkNotNullExpressionValue(allEvents, "getInstance()\n            .userEvents");
            // With capture off, only the event keys are serialized.
            String keysJson = UserEvent.keysAsJsonArray(CollectionsKt.toList(allEvents)).toString();
            Intrinsics.checkNotNullExpressionValue(keysJson, "run(UserEvent::keysAsJsonArray).toString()");
            userEvents = keysJson;
        }
        if (AppStateChecker.isCaptureEnabled()) {
            CachedAttributes cached = ((DefaultThemeRepository) themeRepository).getCachedAttributes();
            // A null cache, or a null string from it, gives "{}". This differs from the "[]"
            // default used on the capture-off path.
            if (cached == null || (attributes = cached.toString()) == null) {
                attributes = "{}";
            }
        } else {
            CachedAttributes cachedKeys = ((DefaultThemeRepository) themeRepository).getCachedAttributes();
            if (cachedKeys != null) {
                String keys = cachedKeys.keysAsJson();
                if (keys != null) {
                    attributes = keys;
                }
            }
        }
        return new SessionMetadata(uuid, sessionId, sessionToken, attributes, isCaptureEnabled, userEvents);
    }

    /**
     * Returns null only when no application context is available. The message becomes the error's
     * detail text, and hint is copied onto the report unchanged.
     */
    public static AnrReport createAnrReport(String message, String hint, ReportSession session) {
        Context context = AppContext.getContext();
        if (context == null) {
            SdkLog.verbose("IBG-CR", "Couldn't create a new instance of ANR due to a null context.");
            return null;
        }
        ThreadSource threadSource = ThreadSource.INSTANCE;
        ErrorInfo errorInfo = new ErrorInfo("ANRError: Application Not Responding for at least 5000 ms.", message);
        // The error JSON becomes the report's message, and the thread dump JSON becomes its
        // description.
        ThreadsReport anrError = new ThreadsReport(threadSource, errorInfo, null, 60);
        String errorJson = anrError.error.toString();
        String threadsJson = anrError.threads.toString();
        // The title is the decimal string of the current epoch milliseconds.
        String timestamp = String.valueOf(System.currentTimeMillis());
        State reportState = new State.Builder(context).build(true, true);
        AnrReport anrReport = new AnrReport(session);
        anrReport.title = timestamp;
        anrReport.state = reportState;
        anrReport.message = errorJson;
        anrReport.description = threadsJson;
        anrReport.attachments = new ArrayList();
        anrReport.attachments = new ArrayList<>();
        anrReport.hint = hint;
        // All filling and writing of the state runs only when the builder produced a non-null
        // State.
        if (anrReport.state != null) {
            FeatureState userDataState = FeatureState.ENABLED;
            Context context2 = AppContext.getContext();
            Feature feature = Feature.USER_EVENTS;
            // User events are attached only with a context, an unrestricted device and USER_EVENTS
            // enabled. A JSONException leaves the field as built and logs a warning.
            if (context2 != null && !DeviceState.isRestricted(context2) && AppStateChecker.getFeatureState(feature) == userDataState) {
                try {
                    anrReport.state.userEvents = UserEvent.toJsonArray(EventStore.getInstance().getRecentEvents(anrReport.state.captureMode)).toString();
                } catch (JSONException e) {
                    SdkLog.warn("IBG-CR", "Got error while parsing user events logs", e);
                }
            }
            // SessionState is reset here, before the theme colors are read, and again after the
            // state file is written.
            SessionState.reset();
            anrReport.state.themeColors = ThemeManager.getThemeColors();
            anrReport.state.extraDetails = State.Builder.collectExtraDetails(anrReport.state.captureMode);
            if (AppStateChecker.getFeatureState(Feature.USER_DATA) == userDataState) {
                anrReport.state.userData = ThemeManager.getThemeFonts();
            }
            if (AppStateChecker.getFeatureState(Feature.INSTABUG_LOGS) == userDataState) {
                anrReport.state.logs = LogStore.getLogs();
            }
            // When phone reporting is enabled and the user supplied a phone, that phone is
            // formatted. In every other case, the value comes from
            // UserAttributesDao.getPhoneNumber().
            if (AppStateChecker.isFeatureEnabled(Feature.REPORT_PHONE_NUMBER)) {
                State state = anrReport.state;
                String userPhone = state.userPhone;
                if (userPhone != null) {
                    state.phoneNumber = UserAttributesDao.formatPhoneNumber(userPhone);
                } else {
                    anrReport.state.phoneNumber = UserAttributesDao.getPhoneNumber();
                }
            } else {
                anrReport.state.phoneNumber = UserAttributesDao.getPhoneNumber();
            }
            // The state is prepared, serialized and written in that order. The Uri is stored on
            // the state only after serialization, so the file itself does not contain it.
            anrReport.state.prepare();
            File stateFile = StateFiles.createStateFile(context, "anr_state");
            String stateJson = anrReport.state.toJson();
            Uri uri = (Uri) ((Task) new FileWriteTask(stateFile, stateJson)).execute(context);
            anrReport.state.uri = uri;
            SessionState.reset();
            StateOptions options = new StateOptions();
            // Post-processing runs with default StateOptions once the Uri is set.
            StateProcessor.process(anrReport.state, options);
        }
        // Skipped when the attachment map is null or empty. Each key is a source Uri, and its
        // value is passed on to the copy call.
        if (!(AppStateChecker.getAttachmentFiles() == null || AppStateChecker.getAttachmentFiles().size() < 1)) {
            for (Map.Entry<Uri, String> entry : AppStateChecker.getAttachmentFiles().entrySet()) {
                Uri copied = AttachmentFiles.copy(context, entry.getKey(), entry.getValue());
                // Entries whose copy returns null are dropped. Name and path stay unset when the
                // copied Uri lacks them.
                if (copied != null) {
                    Attachment.AttachmentType type = Attachment.AttachmentType.ATTACHMENT_FILE;
                    Attachment attachment = new Attachment();
                    if (copied.getLastPathSegment() != null) {
                        attachment.name = copied.getLastPathSegment();
                    }
                    if (copied.getPath() != null) {
                        attachment.localPath = copied.getPath();
                    }
                    attachment.type = type;
                    anrReport.attachments.add(attachment);
                }
            }
        }
        return anrReport;
    }

    // Tints the branding badge unless white labeling is enabled.
    public static final void tintBranding(View view, int color) {
        // Returns without tinting when white labeling is enabled, the view is null, the container
        // is missing, gone (8) or invisible (4), or either child view is missing.
        boolean whiteLabeled = AppStateChecker.getFeatureState(Feature.WHITE_LABELING) == FeatureState.ENABLED;
        if (whiteLabeled) {
            return;
        }
        View pBIContainer = view == null ? null : (LinearLayout) view.findViewById(R.id.instabug_pbi_container);
        if (pBIContainer != null && pBIContainer.getVisibility() != 8 && pBIContainer.getVisibility() != 4) {
            ImageView imageLogo = (ImageView) view.findViewById(R.id.image_instabug_logo);
            if (imageLogo == null) {
                return;
            }
            TextView textPowered = (TextView) view.findViewById(R.id.text_view_pb);
            if (textPowered == null) {
                return;
            }
            // SRC_ATOP paints the color over the logo's opaque pixels and keeps its transparency.
            imageLogo.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            textPowered.setTextColor(color);
        }
    }

    @Override
    public void migrate(SQLiteDatabase database) {
        // A null database is ignored.
        if (database == null)
            return;
        // Creates the experiment table with one row per session id, whose rows are deleted along
        // with their session. It also adds an experiment count column that defaults to 0, and
        // drops two tables.
        SqlRunner.execute(database, "CREATE TABLE IF NOT EXISTS apm_experiment ( id INTEGER PRIMARY KEY AUTOINCREMENT,experiment_array BLOB,session_id INTEGER UNIQUE , CONSTRAINT session_id_foreign_key FOREIGN KEY (session_id) REFERENCES apm_session_table(session_id) ON DELETE CASCADE )", "ALTER TABLE apm_session_meta_data ADD COLUMN experiments_total_count  INTEGER DEFAULT 0", "DROP TABLE IF EXISTS sdk_api", "DROP TABLE IF EXISTS sdk_event");
    }
}
