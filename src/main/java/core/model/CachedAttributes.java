package core.model;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** The user's attributes, key to value; as JSON an object, or only the keys. */
public final class CachedAttributes {
    public final Map<String, String> values = new LinkedHashMap<>();

    public String keysAsJson() {
        return new JSONArray(values.keySet()).toString();
    }

    @Override
    public String toString() {
        return new JSONObject(values).toString();
    }
}
