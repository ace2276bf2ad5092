/*
 * Fetches surveys from the backend, keeps them in memory in response order, shows the first
 * unanswered one and posts its answers back. fetchSurveys replaces the list, carries an answered
 * state over from surveys_table and hands each survey to DeferredTask, then asks for a screen to
 * show on. show marks a survey as showing and records a SHOW event before opening SurveyActivity.
 * submit clears showing and, once sent, marks the matching records answered and hands them to
 * DeferredTask again.
 */
package surveys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.ui.SurveyActivity;

import java.util.ArrayList;

import app.api.ActivityTracker;
import app.background.DeferredTask;
import app.surveys.SurveySubmitCallback;
import logging.InstabugLog;
import network.HttpRequest;
import network.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import records.AttachmentRecord;
import records.QuestionSerializer;
import settings.SessionState;
import survey.model.SurveyEvent;
import survey.model.SurveyState;
import survey.tasks.SurveyStore;

/**
 * The SDK's surveys: fetched from the SDK's backend when the survey plugin starts and stored in
 * surveys_table (app.background.DeferredTask), the first one the user has not answered is shown on
 * the app's screen in front (SurveyActivity), and the answers are sent back to the backend; once
 * it has them, the stored survey counts as answered.
 */
public final class SurveysManager {
    public static SurveysManager instance;

    /**
     * Fetched surveys in response order, read and written here only inside synchronized (surveys)
     * blocks.
     */
    public final ArrayList<AttachmentRecord> surveys = new ArrayList<>();
    /** The survey on screen, from the moment it is shown. */
    public volatile AttachmentRecord showing;

    public static synchronized SurveysManager getInstance() {
        if (instance == null) instance = new SurveysManager();
        return instance;
    }

    /** Fetches the surveys (GET /surveys); done (when given) runs once the fetch has ended, either way. */
    public void fetchSurveys(Context context, Runnable done) {
        HttpRequest.Builder builder = new HttpRequest.Builder();
        builder.endpoint = "/surveys";
        builder.addParameter(new NameValuePair<>("app_token", SessionState.getInstance().appToken));
        new NetworkManager().doRequest("SURVEYS", NetworkManager.REQUEST_NORMAL, new HttpRequest(builder), new HttpRequest.FeatureSet() {
            @Override
            public void onSuccess(Object response) {
                try {
                    // A missing surveys key or bad JSON goes to the catch before the list is
                    // cleared. A bad entry partway through leaves the list holding only the
                    // surveys parsed before it.
                    JSONArray list = new JSONObject((String) ((RequestResponse) response).getResponseBody()).getJSONArray("surveys");
                    synchronized (surveys) {
                        surveys.clear();
                        for (int i = 0; i < list.length(); i++) {
                            AttachmentRecord survey = fromJson(list.getJSONObject(i));
                            // A survey answered locally stays answered across fetches: its
                            // answered flag and sync state come from the stored row, not from the
                            // backend.
                            AttachmentRecord stored = SurveyStore.getSurvey(survey.surveyId);
                            if (stored != null && stored.state.answered) {
                                survey.state.answered = true;
                                survey.state.state = stored.state.state;
                            }
                            surveys.add(survey);
                            // This is the same DeferredTask call with kind 2 that submit makes
                            // once the answers are sent.
                            new DeferredTask(survey, 2).run();
                        }
                    }
                    InstabugLog.d("IBG-Surveys", surveys.size() + " surveys fetched");
                    // Reached only after a full parse, so a parse failure or a network error shows
                    // nothing.
                    showFirstPending(context);
                } catch (JSONException e) {
                    InstabugLog.e("IBG-Surveys", "Couldn't read the fetched surveys", e);
                }
                // done runs on both the success and the JSON-failure paths, after any show
                // request.
                if (done != null) done.run();
            }

            @Override
            public void onError(Object error) {
                InstabugLog.e("IBG-Surveys", "Fetching surveys failed", (Throwable) error);
                if (done != null) done.run();
            }
        });
    }

    /**
     * id and questions are required, because getLong and getJSONArray throw without them. Example:
     * {"id":5,"questions":[]} gives survey 5, type 0, an empty title, a null token, dismissible
     * and no rating flag.
     */
    static AttachmentRecord fromJson(JSONObject json) throws JSONException {
        AttachmentRecord record = new AttachmentRecord(json.getLong("id"));
        record.surveyType = json.optInt("type");
        record.title = json.optString("title");
        record.token = json.optString("token", null);
        record.dismissible = json.optBoolean("dismissible", true);
        record.isGooglePlayAppRating = json.optBoolean("google_play_rating", false);
        record.questions.addAll(QuestionSerializer.deserialize(json.getJSONArray("questions")));
        JSONObject target = json.optJSONObject("target");
        // The target object is turned back into a string and parsed by SurveyTarget.fromJson,
        // which reads the operator, frequency and trigger.
        if (target != null) record.state.targeting.fromJson(target.toString());
        return record;
    }

    /**
     * Shows the first survey not yet answered on the app's screen in front; with none in front (or
     * one that is closing), on the next of the app's screens that resumes.
     */
    public void showFirstPending(Context context) {
        ActivityTracker.withAppScreen(context, this::show);
    }

    private void show(Activity activity) {
        // While a survey is marked showing, no other is shown until submit clears it.
        if (showing != null) return;
        AttachmentRecord next = null;
        synchronized (surveys) {
            for (AttachmentRecord survey : surveys) {
                if (!survey.state.answered) {
                    next = survey;
                    break;
                }
            }
        }
        if (next == null) return;
        AttachmentRecord survey = next;
        // showing is set before posting to the UI thread, so a later call that arrives in the
        // meantime returns at the check above.
        showing = survey;
        activity.runOnUiThread(() -> {
            SurveyState state = survey.state;
            state.lastShownAt = TimeUtils.currentTimeSeconds();
            state.shownCount++;
            // For a fresh interaction eventIndex starts at -1, so the first SHOW event gets index
            // 0, and each show increments it before recording.
            state.target.events.add(new SurveyEvent(SurveyEvent.EventType.SHOW, state.lastShownAt, ++state.eventIndex));
            // Called before the activity starts, so shownAt takes the lastShownAt value just set.
            afterShowingSurvey();
            Intent intent = new Intent(activity, SurveyActivity.class);
            intent.putExtra("survey", survey);
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        });
    }

    /** The survey on screen counts as shown: its stored shown time is the time it was shown. */
    public void afterShowingSurvey() {
        // showing is read once into a local, so a submit that clears it partway through cannot
        // cause a null dereference.
        AttachmentRecord survey = showing;
        if (survey != null) {
            survey.state.shownAt = survey.state.lastShownAt;
            survey.state.alreadyShown = true;
        }
    }

    /**
     * Sends the user's answers (POST /surveys/ID/vN/responses); once the backend has them (a 200,
     * app.surveys.SurveySubmitCallback) the survey counts as answered and synced, and is stored so.
     */
    public void submit(AttachmentRecord answered) {
        // Cleared before sending, so another survey can be shown even if the request fails.
        showing = null;
        try {
            HttpRequest.Builder builder = new HttpRequest.Builder();
            // Example: survey 42 with version 1 posts to /surveys/42/v1/responses.
            builder.endpoint = "/surveys/" + answered.surveyId + "/v" + SurveyConstants.version + "/responses";
            builder.method = "POST";
            builder.addParameter(new NameValuePair<>("app_token", SessionState.getInstance().appToken));
            builder.addParameter(new NameValuePair<>("responded_at", TimeUtils.currentTimeSeconds()));
            builder.addParameter(new NameValuePair<>("answers", QuestionSerializer.serialize(answered.questions).toString()));
            JSONArray events = new JSONArray();
            for (SurveyEvent event : answered.state.target.events) {
                // Example: a SHOW at timestamp 100 with index 0 becomes
                // {"event_type":"show","timestamp":100,"index":0}.
                events.put(new JSONObject().put("event_type", event.type.name().toLowerCase()).put("timestamp", event.timestamp).put("index", event.index));
            }
            builder.addParameter(new NameValuePair<>("events", events.toString()));
            new NetworkManager().doRequest("SURVEYS", NetworkManager.REQUEST_NORMAL, new HttpRequest(builder), new SurveySubmitCallback(new HttpRequest.FeatureSet() {
                @Override
                public void onSuccess(Object sent) {
                    // The callback's result is read as a Boolean, and false leaves the in-memory
                    // surveys unchanged.
                    if (!(Boolean) sent) {
                        return;
                    }
                    synchronized (surveys) {
                        for (AttachmentRecord survey : surveys) {
                            // Matched by id, because the submitted record may not be the same
                            // object as the one in the list, for example after a refetch.
                            if (survey.surveyId == answered.surveyId) {
                                if (survey != answered) {
                                    // A different record of the same survey takes over the
                                    // submitted answers, so what is stored matches what was sent.
                                    survey.questions.clear();
                                    survey.questions.addAll(answered.questions);
                                }
                                survey.state.answered = true;
                                // answered together with state 3 is what fetchSurveys carries over
                                // from the stored row on later fetches.
                                survey.state.state = 3;
                                new DeferredTask(survey, 2).run();
                            }
                        }
                    }
                }

                @Override
                public void onError(Object error) {
                    // After a failed send the survey stays unanswered in memory, while showing is
                    // already cleared.
                    InstabugLog.e("IBG-Surveys", "Submitting survey " + answered.surveyId + " failed", (Throwable) error);
                }
            }, 0));
        } catch (JSONException e) {
            // Serializing the answers or events failed, so no request goes out, yet showing stays
            // cleared.
            InstabugLog.e("IBG-Surveys", "Couldn't write the survey's answers", e);
        }
    }
}
