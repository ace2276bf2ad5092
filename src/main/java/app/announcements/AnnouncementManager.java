package app.announcements;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.util.TimeUtils;

import java.util.ArrayList;

import announcements.Announcement;
import app.surveys.SurveySubmitCallback;
import app.surveys.db.AnnouncementInsertTask;
import app.threads.BackgroundExecutor;
import database.DatabaseProvider;
import logging.InstabugLog;
import network.HttpRequest;
import network.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import records.AttachmentRecord;
import records.Question;
import records.QuestionSerializer;
import settings.SessionState;
import survey.model.Condition;
import survey.model.Survey;
import surveys.SurveyConstants;

/**
 * The SDK's announcements: fetched from the SDK's backend when the survey plugin starts; those
 * whose app-version conditions hold for this app (AnnouncementValidator) are stored in
 * announcement_table (AnnouncementInsertTask); the first one not yet answered is shown on the
 * app's screen (AnnouncementScheduler) and its answer sent back.
 */
public final class AnnouncementManager {
    public static AnnouncementManager instance;
    /** The announcement scheduled or on screen, until its answer is sent. */
    public volatile Announcement showing;

    public static synchronized AnnouncementManager getInstance() {
        if (instance == null) instance = new AnnouncementManager();
        return instance;
    }

    /** Fetches the announcements (GET /announcements); done (when given) runs once they are stored, or the fetch failed. */
    public void fetchAnnouncements(Context context, Runnable done) {
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.endpoint = "/announcements";
        builder.addParameter(new NameValuePair<>("app_token", SessionState.getInstance().appToken));
        new NetworkManager().doRequest("ANNOUNCEMENTS", NetworkManager.REQUEST_NORMAL, new HttpRequest(builder), new HttpRequest.FeatureSet() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONArray list = new JSONObject((String) ((RequestResponse) response).getResponseBody()).getJSONArray("announcements");
                    String version = versionName(context);
                    AnnouncementValidator validator = new AnnouncementValidator(version, version);
                    Announcement first = null;
                    for (int i = 0; i < list.length(); i++) {
                        Announcement announcement = fromJson(list.getJSONObject(i));
                        if (targets(validator, announcement.survey)) {
                            // A stored announcement keeps how the user has dealt with it.
                            new AnnouncementInsertTask(announcement, true, false).run();
                            if (first == null && !storedAnswered(announcement.id)) first = announcement;
                        }
                    }
                    if (first != null && showing == null) {
                        showing = first;
                        BackgroundExecutor.execute(new AnnouncementScheduler(AnnouncementManager.this, first));
                    }
                } catch (JSONException e) {
                    InstabugLog.e("IBG-Surveys", "Couldn't read the fetched announcements", e);
                }
                if (done != null) done.run();
            }

            @Override
            public void onError(Object error) {
                InstabugLog.e("IBG-Surveys", "Fetching announcements failed", (Throwable) error);
                if (done != null) done.run();
            }
        });
    }

    /**
     * Sends the answer (or dismissal) of the announcement on screen. The stored announcement counts
     * as answered at once and stays ready to send until the backend has the answer (send). False
     * when the record is not the announcement on screen.
     */
    public boolean submit(AttachmentRecord record) {
        Announcement announcement = showing;
        if (announcement == null || announcement.id != record.surveyId) return false;
        showing = null;
        Question question = record.questions.get(0);
        announcement.state.answered = true;
        announcement.state.shownAt = record.state.lastShownAt;
        announcement.state.alreadyShown = true;
        if (question.options.get(1).equals(question.answer)) announcement.state.dismissedAt = TimeUtils.currentTimeSeconds();
        announcement.state.state = 1;
        new AnnouncementInsertTask(announcement, false, true).run();
        send(announcement, record.questions);
        return true;
    }

    /**
     * Sends an announcement's answers (POST /announcements/ID/vN/responses); once the backend has
     * them (app.surveys.SurveySubmitCallback: the request's callback, kind 0, hands its outcome to
     * the announcement's, kind 2), the stored announcement is SYNCED. A failed send leaves it
     * READY_TO_SEND, for app.announcements.PendingSubmissionsTask to send again.
     */
    public void send(Announcement announcement, ArrayList<Question> answers) {
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.endpoint = "/announcements/" + announcement.id + "/v" + SurveyConstants.version + "/responses";
        builder.method = "POST";
        builder.addParameter(new NameValuePair<>("app_token", SessionState.getInstance().appToken));
        builder.addParameter(new NameValuePair<>("responded_at", TimeUtils.currentTimeSeconds()));
        try {
            builder.addParameter(new NameValuePair<>("answers", QuestionSerializer.serialize(answers).toString()));
        } catch (JSONException e) {
            InstabugLog.e("IBG-Surveys", "Couldn't write the announcement's answer", e);
            return;
        }
        new NetworkManager().doRequest("ANNOUNCEMENTS", NetworkManager.REQUEST_NORMAL, new HttpRequest(builder),
                new SurveySubmitCallback(new SurveySubmitCallback(announcement, 2), 0));
    }

    private static boolean storedAnswered(long id) {
        try (Cursor cursor = DatabaseProvider.getInstance().openDatabase().query("announcement_table", new String[]{"answered"},
                "announcement_id=?", new String[]{String.valueOf(id)})) {
            return cursor.moveToFirst() && cursor.getInt(0) == 1;
        }
    }

    static Announcement fromJson(JSONObject json) throws JSONException {
        Announcement announcement = new Announcement();
        announcement.id = json.getLong("id");
        announcement.type = json.optInt("type", 100);
        announcement.title = json.optString("title");
        announcement.survey = new Survey((int) announcement.id);
        announcement.survey.title = announcement.title;
        JSONObject target = json.optJSONObject("target");
        if (target != null) announcement.survey.settings.fromJson(target.toString());
        JSONArray items = json.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) announcement.survey.settings.items.add(items.getString(i));
        announcement.survey.settings.timing.delaySeconds = json.optInt("delay_seconds");
        return announcement;
    }

    /** The announcement's "app_version" conditions, joined by its operator ("and" or "or"); one without any targets everyone. */
    static boolean targets(AnnouncementValidator validator, Survey survey) {
        ArrayList<Boolean> results = new ArrayList<>();
        for (Condition condition : survey.settings.conditions) {
            if ("app_version".equals(condition.key)) results.add(validator.validateAppVersion2(condition));
        }
        if (results.isEmpty()) return true;
        return "or".equals(survey.settings.conditionsOperator) ? results.contains(true) : !results.contains(false);
    }

    private static String versionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }
}
