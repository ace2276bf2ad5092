package events;

import json.JsonReader;

import org.json.JSONObject;

import recording.SdkEventRecorder;

/**
 * Reads the SDK events' part of the diagnostics configuration ("sdk_events": {"enabled": …}) into
 * the recorder's settings; without that part the recorder stays as it is.
 */
public final class EventsJsonReader implements JsonReader {
    @Override
    public void applyConfig(JSONObject diagnostics) {
        JSONObject events = diagnostics.optJSONObject("sdk_events");
        if (events != null) {
            SdkEventRecorder.INSTANCE.getSettings().setEnabled(events.optBoolean("enabled", true));
        }
    }
}
