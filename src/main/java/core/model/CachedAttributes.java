package core.model;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** The user's attributes, key to value; as JSON an object, or only the keys. */
public final class CachedAttributes {
    public final LinkedHashMap<String, String> values = new LinkedHashMap<>();
    /** The same map as values. */
    public final HashMap<String, String> attributes = values;

    public String keysAsJson() {
        return new JSONArray(values.keySet()).toString();
    }

    @Override
    public String toString() {
        return new JSONObject(values).toString();
    }
}
