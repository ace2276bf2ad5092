package mapping;

import android.content.ContentValues;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import apmmodel.ApmSession;
import records.SessionRecord;

/**
 * The APM's part of each stored session as JSON, by the session's id: the parts the loader read
 * (cache_entry, user_info, network_logs, crash_reports, extra_data, details), those it found.
 */
public final class SessionMapper {
    public Map mapSessions(List records) throws JSONException {
        Map<String, JSONObject> sessions = new LinkedHashMap<>();
        for (Object item : records) {
            SessionRecord record = (SessionRecord) item;
            JSONObject json = new JSONObject();
            json.putOpt("cache_entry", toJson(record.cacheEntry));
            json.putOpt("user_info", toJson(record.userInfo));
            json.putOpt("network_logs", toJson(record.networkLogs));
            json.putOpt("crash_reports", toJson(record.crashReports));
            json.putOpt("extra_data", toJson(record.extraData));
            json.putOpt("details", toJson(record.details));
            sessions.put(record.id, json);
        }
        return sessions;
    }

    /** A stored row by its columns, an APM session with its details, a list item by item. */
    private static Object toJson(Object value) throws JSONException {
        if (value == null) {
            return null;
        }
        if (value instanceof ContentValues) {
            JSONObject row = new JSONObject();
            for (String column : ((ContentValues) value).keySet()) {
                row.putOpt(column, JSONObject.wrap(((ContentValues) value).get(column)));
            }
            return row;
        }
        if (value instanceof ApmSession) {
            return new JSONObject().put("id", ((ApmSession) value).id).put("details", toJson(((ApmSession) value).details));
        }
        if (value instanceof Map) {
            return new JSONObject((Map) value);
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object element : (Collection) value) {
                array.put(toJson(element));
            }
            return array;
        }
        return JSONObject.wrap(value);
    }
}
