package survey.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Whom a survey targets (audiences, custom attributes and user events, joined by the conditions
 * operator), when it triggers, how often it may show, and the events recorded on it.
 */
public final class SurveyTarget implements Serializable {
    public ArrayList<Condition> audiences = new ArrayList<>();
    public ArrayList<Condition> customAttributes = new ArrayList<>();
    public ArrayList<Condition> userEvents = new ArrayList<>();
    public String conditionsOperator = "and";
    public final Frequency frequency = new Frequency();
    public final Trigger trigger = new Trigger();
    public final ArrayList<SurveyEvent> events = new ArrayList<>();

    public ArrayList<Condition> getAudiences() {
        return audiences;
    }

    public String toJson() throws JSONException {
        return new JSONObject().put("conditions_operator", conditionsOperator)
                .put("frequency", new JSONObject().put("type", frequency.type).put("interval_days", frequency.intervalDays))
                .put("trigger", new JSONObject().put("event_name", trigger.eventName == null ? "" : trigger.eventName))
                .toString();
    }

    public void fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        conditionsOperator = object.optString("conditions_operator", "and");
        JSONObject frequencyJson = object.optJSONObject("frequency");
        if (frequencyJson != null) {
            frequency.type = frequencyJson.optInt("type", frequency.type);
            frequency.intervalDays = frequencyJson.optInt("interval_days", frequency.intervalDays);
        }
        JSONObject triggerJson = object.optJSONObject("trigger");
        if (triggerJson != null) trigger.eventName = triggerJson.optString("event_name");
    }

    /** How often a survey shows: type 1 once, 2 always, any other after intervalDays. */
    public static final class Frequency implements Serializable {
        public int type = 1;
        public int intervalDays = 30;

        public int getIntervalDays() {
            return intervalDays;
        }
    }

    /** The user event that shows the survey; empty for one shown at the app's start. */
    public static final class Trigger implements Serializable {
        public String eventName;
    }
}
