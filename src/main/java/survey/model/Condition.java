/*
 * Holds a key, operator and value triple that converts to and from JSON text, singly or as a
 * JSONArray. The array helpers go through toJson and fromJson for each element, serializing to a
 * string and reparsing, so both paths share one field mapping.
 */
package survey.model;

import java.io.Serializable;
import java.util.ArrayList;

import app.cache.JsonConvertible;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Condition implements JsonConvertible, Serializable {
    public String key, operator, value;

    @Override
    public String toJson() {
        try {
            // org.json drops a key whose value is null, so unset fields are left out of the
            // output.
            return new JSONObject().put("key", key)
                    .put("value", value)
                    .put("operator", operator)
                    .toString();
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void fromJson(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // An absent key leaves that field as it was, so reusing an instance keeps its earlier
            // values.
            if (jsonObject.has("key")) key = jsonObject.getString("key");
            if (jsonObject.has("value")) value = jsonObject.getString("value");
            if (jsonObject.has("operator")) operator = jsonObject.getString("operator");
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String toString() {
        return ("(key: " + key + ") " + operator + " (value: " + value + ")");
    }

    public static ArrayList<Condition> fromJsonArray(JSONArray json) throws JSONException {
        ArrayList<Condition> list = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            Condition condition = new Condition();
            condition.fromJson(json.getJSONObject(i).toString());
            list.add(condition);
        }
        return list;
    }

    public static JSONArray toJsonArray(ArrayList<Condition> list) throws JSONException {
        JSONArray json = new JSONArray();
        // A null list gives an empty JSONArray rather than failing.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                json.put(new JSONObject(list.get(i).toJson()));
            }
        }
        return json;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original JSONException propagates unchanged,
        // while the RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
