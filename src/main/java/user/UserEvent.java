/*
 * Turns logged user events into JSON. toJson maps one event to an object with keys event and
 * timestamp. toJsonArray keeps the list's order, and keysAsJsonArray gives only the names.
 */
package user;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** An event the app logged for the user: its name and when. */
public final class UserEvent {
    public String eventIdentifier;
    public long date;

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("event", eventIdentifier).put("timestamp", date);
    }

    public static JSONArray toJsonArray(List<UserEvent> events) throws JSONException {
        JSONArray array = new JSONArray();
        for (UserEvent event : events) {
            array.put(event.toJson());
        }
        return array;
    }

    /**
     * A name is added once per event, so repeated names stay repeated.
     */
    public static JSONArray keysAsJsonArray(List<UserEvent> events) {
        JSONArray array = new JSONArray();
        for (UserEvent event : events) {
            array.put(event.eventIdentifier);
        }
        return array;
    }
}
