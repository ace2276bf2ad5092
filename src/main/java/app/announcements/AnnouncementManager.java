package app.announcements;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;

import java.util.ArrayList;

import announcements.Announcement;
import app.surveys.db.AnnouncementInsertTask;
import logging.InstabugLog;
import network.HttpRequest;
import network.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import settings.SessionState;
import survey.model.Condition;
import survey.model.Survey;

/**
 * The SDK's announcements: fetched from the SDK's backend when the survey plugin starts; those
 * whose app-version conditions hold for this app (AnnouncementValidator) are stored in
 * announcement_table (AnnouncementInsertTask).
 */
public final class AnnouncementManager {
    public static AnnouncementManager instance;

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
                    for (int i = 0; i < list.length(); i++) {
                        Announcement announcement = fromJson(list.getJSONObject(i));
                        if (targets(validator, announcement.survey)) {
                            new AnnouncementInsertTask(announcement, true, true).run();
                        }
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
