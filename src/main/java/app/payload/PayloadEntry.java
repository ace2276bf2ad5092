package app.payload;

import org.json.JSONObject;

/** One part of a session's payload: its key and its JSON. */
public final class PayloadEntry {
    public final String key;
    public final JSONObject value;

    public PayloadEntry(String key, JSONObject value) {
        this.key = key;
        this.value = value;
    }
}
