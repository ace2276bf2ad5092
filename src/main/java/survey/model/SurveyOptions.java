package survey.model;

import java.io.Serializable;
import java.util.ArrayList;

import app.cache.JsonConvertible;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Who a survey or announcement targets: its conditions and how they combine ("and" or "or"),
 * and, for an announcement, its items and when it shows.
 */
public final class SurveyOptions implements JsonConvertible, Serializable {
    public ArrayList<Condition> conditions = new ArrayList<>();
    public String conditionsOperator = "and";
    /** What an announcement lists (its what's-new items or update message), one text each. */
    public ArrayList<String> items = new ArrayList<>();
    public final Timing timing = new Timing();

    /** When a survey or announcement shows: this many seconds after it is ready. */
    public static final class Timing implements Serializable {
        public int delaySeconds;
    }

    @Override
    public String toJson() {
        try {
            return new JSONObject().put("conditions", Condition.toJsonArray(conditions))
                    .put("conditions_operator", conditionsOperator)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void fromJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("conditions")) conditions = Condition.fromJsonArray(jsonObject.getJSONArray("conditions"));
            if (jsonObject.has("conditions_operator")) conditionsOperator = jsonObject.getString("conditions_operator");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
