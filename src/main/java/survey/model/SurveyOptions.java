package survey.model;

import java.io.Serializable;
import java.util.ArrayList;

import app.cache.JsonConvertible;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Who a survey or announcement targets: its conditions and how they combine ("and" or "or").
 */
public final class SurveyOptions implements JsonConvertible, Serializable {
    public ArrayList<Condition> conditions = new ArrayList<>();
    public String conditionsOperator = "and";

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
