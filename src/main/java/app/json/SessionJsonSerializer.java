/*
 * Serializes a list of TraceRecord objects into a JSONArray with one JSONObject per record, in
 * list order. Each object uses short string keys. Optional fields are written only when set.
 * Loading metrics are nested as a sub-object only when the serializer was given non-null
 * SessionSettings.
 */
package app.json;

import android.annotation.SuppressLint;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import settings.SessionSettings;

import traces.LoadingMetrics;
import traces.TraceRecord;

@SuppressLint({
    "ERADICATE_PARAMETER_NOT_NULLABLE"
})
public final class SessionJsonSerializer
    implements JsonSerializer
{
    public SessionJsonSerializer(SessionSettings sessionsettings)
    {
        settings = sessionsettings;
    }

    @Override
    public final JSONArray toJson(List list)
            throws JSONException
    {
        JSONArray jsonarray = new JSONArray();
        TraceRecord record;
        JSONObject jsonobject;
        // Each record's object is appended by the loop's update clause after the body fills it, so
        // the array order matches the input order. Any JSONException raised by put propagates out
        // and aborts the whole conversion.
        for(Iterator iterator = list.iterator(); iterator.hasNext(); jsonarray.put(jsonobject))
        {
            record = (TraceRecord)iterator.next();
            jsonobject = new JSONObject();
            jsonobject.put("n", record.name);
            jsonobject.put("dmus", record.durationMicros);
            long l1 = record.largeDropDuration;
            long l = record.smallDropDuration;
            // The two drop durations are written as a pair. If either equals -1, both are left
            // out.
            if(l1 != -1L && l != -1L)
            {
                jsonobject.put("ldd", l1);
                jsonobject.put("sdd", l);
            }
            jsonobject.put("ud", record.userDefined);
            jsonobject.put("st", record.startTime);
            jsonobject.put("rr", record.refreshRate);
            int i = record.batteryLevel;
            // A battery level of -1 leaves the key out.
            if(i != -1)
                jsonobject.put("bl", i);
            if(record.containerName != null)
                jsonobject.put("cn", record.containerName);
            if(record.screenTitle != null)
                jsonobject.put("snt", record.screenTitle);
            if(record.orientation != null)
                jsonobject.put("o", record.orientation);
            if(record.moduleName != null)
                jsonobject.put("mn", record.moduleName);
            if(record.powerSaveMode != null)
                jsonobject.put("pws", record.powerSaveMode);
            // A record with loading metrics still gets no nested object when settings is null.
            if(record.loadingMetrics != null && settings != null)
            {
                Object obj = record.loadingMetrics;
                String s = ((LoadingMetrics) (obj)).type;
                Map map = ((LoadingMetrics) (obj)).stages;
                obj = new JSONObject();
                ((JSONObject) (obj)).put("dmus", ((LoadingMetrics) (record.loadingMetrics)).durationMicros);
                ((JSONObject) (obj)).put("st", ((LoadingMetrics) (record.loadingMetrics)).startTime);
                if(s != null)
                    ((JSONObject) (obj)).put("t", s);
                if(map != null)
                {
                    JSONObject stagesjson = new JSONObject();
                    java.util.Map.Entry entry;
                    JSONArray jsonarray1;
                    // Each stage value is wrapped in a one-element array. For example, stages
                    // {"a": 120} become {"a": [120]}. Keys are cast to String, so a non-String key
                    // throws ClassCastException.
                    for(Iterator iterator2 = map.entrySet().iterator(); iterator2.hasNext(); stagesjson.put((String)entry.getKey(), jsonarray1))
                    {
                        entry = (java.util.Map.Entry)iterator2.next();
                        jsonarray1 = new JSONArray();
                        jsonarray1.put(entry.getValue());
                    }

                    ((JSONObject) (obj)).put("stgs", stagesjson);
                }
                jsonobject.put("sl", obj);
            }
        }

        return jsonarray;
    }

    // Only checked for null here; none of its contents are read.
    public final SessionSettings settings;
}
