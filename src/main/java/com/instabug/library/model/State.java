package com.instabug.library.model;

import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's device state. Only its key/value entry is used so far.
 */
public class State {

    /**
     * One entry of the state: a key and its value.
     */
    public static class b_2<V> {
        public final String e;

        public final V m;

        public b_2(String key, V value) {
            this.e = key;
            this.m = value;
        }
    }

    /** The file the state was saved to; a bug row keeps it in its state column. */
    public Uri V;

    public final List<b_2<Object>> entries = new ArrayList<>();

    /**
     * Reads the state back from its saved text: a JSON array of {"key", "value"} objects.
     */
    public void c(String json) throws JSONException {
        entries.clear();
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.getJSONObject(i);
            entries.add(new b_2<>(entry.getString("key"), entry.opt("value")));
        }
    }
}
