package com.instabug.library.model;

import android.os.Build;
import android.content.Context;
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

    /** The file a report's state was written to (anrs_table keeps it in its state column). */
    public Uri uri;
    public String userEvents;
    public String themeColors;
    public String extraDetails;
    public String userData;
    public String logs;
    public String phoneNumber;
    public String userPhone;
    /** How many seconds of user events a report keeps (times 1000 events, see EventStore). */
    public float captureMode = 1f;
    public String device;
    public String os;
    public String appPackage;
    public long reportedAt;

    /** Writes the fields into the key/value entries that toJson and c(json) use. */
    public void prepare() {
        entries.clear();
        put("device", device);
        put("os", os);
        put("app_package", appPackage);
        put("reported_at", reportedAt);
        put("user_events", userEvents);
        put("theme_colors", themeColors);
        put("extra_details", extraDetails);
        put("user_data", userData);
        put("logs", logs);
        put("phone_number", phoneNumber);
    }

    private void put(String key, Object value) {
        if (value != null) {
            entries.add(new b_2<>(key, value));
        }
    }

    /** The entries as a JSON array of {"key", "value"} objects. */
    public String toJson() {
        JSONArray array = new JSONArray();
        try {
            for (b_2<Object> entry : entries) {
                array.put(new JSONObject().put("key", entry.e).put("value", entry.m));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return array.toString();
    }

    /** Builds the state of the device and app at the time of a report. */
    public static class Builder {
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public State build(boolean withDevice, boolean withTime) {
            State state = new State();
            if (withDevice) {
                state.device = Build.MANUFACTURER + " " + Build.MODEL;
                state.os = "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
            }
            state.appPackage = context.getPackageName();
            if (withTime) {
                state.reportedAt = System.currentTimeMillis();
            }
            return state;
        }

        /** The extra details a report keeps: the span of user events, as JSON. */
        public static String collectExtraDetails(float captureMode) {
            try {
                return new JSONObject().put("user_events_seconds", captureMode).toString();
            } catch (JSONException e) {
                return "{}";
            }
        }
    }
}
