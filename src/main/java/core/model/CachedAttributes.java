package core.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's attributes, key to value; as JSON an object, or only the keys. A sync's answer
 * ({"ttl": seconds, "attributes": {key: value}}) is read by parse.
 */
public final class CachedAttributes {
    /** How long, in seconds, the synced attributes hold before the next sync. */
    public long ttl;
    public final LinkedHashMap<String, String> values = new LinkedHashMap<>();
    /** The same map as values. */
    public final HashMap<String, String> attributes = values;

    public void parse(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        ttl = object.optLong("ttl", 0);
        JSONObject synced = object.optJSONObject("attributes");
        if (synced != null) {
            for (Iterator<String> keys = synced.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, synced.getString(key));
            }
        }
    }

    public String keysAsJson() {
        return new JSONArray(values.keySet()).toString();
    }

    @Override
    public String toString() {
        return new JSONObject(values).toString();
    }
}
