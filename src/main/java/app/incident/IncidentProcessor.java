/*
 * Turns stored incidents for a list of sessions into one JSON payload per session, and deletes
 * them on request, both through the incident DAO held by AppComponent. buildPayloads groups
 * incidents by session and then by type. It maps each type to a short key and keeps only the
 * non-null identifiers. It then wraps the resulting JSON object in a PayloadEntry tagged "cd".
 */
package app.incident;

import kotlin.collections.MapsKt;

import app.component.AppComponent;

import app.render.Incident;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import app.payload.PayloadEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.sync.IncidentHandler;

public final class IncidentProcessor
implements IncidentHandler
{
    /**
     * Shared instance; the class keeps no fields of its own, so all incident state lives in the
     * DAO.
     */
    public static final IncidentProcessor INSTANCE = new IncidentProcessor();

    /**
     * Example: incidents (s1,"a",type 0), (s1,null,type 0), (s1,"b",type 1) and (s2,"c",type 0)
     * give s1 -> {"f":["a"],"nf":["b"]} and s2 -> {"f":["c"]}. Sessions and types keep the order
     * in which they first appear.
     */
    @Override
    public final Map buildPayloads(List sessionIds)
            throws JSONException {
        AppComponent.Companion.getClass();

        Iterable incidents = ((IncidentDao) AppComponent.incidentDao.getValue()).fetch(sessionIds);
        // Fails fast if the DAO hands back null instead of a list.
        Intrinsics.checkNotNullParameter(incidents, "incidents");
        // The LinkedHashMap keeps sessions in the order they first appear in the fetched list; a
        // requested session with no incidents gets no entry in the result.
        LinkedHashMap<Object, List<Object>> grouped = new LinkedHashMap<>();
        for (Object incident : incidents) {
            Object key = ((SessionIncident) incident).sessionId;
            List<Object> group = (List<Object>) grouped.get(key);
            if (group == null) {
                group = new ArrayList<>();
                grouped.put(key, group);
            }
            group.add(incident);
        }

        LinkedHashMap<Object, Object> sessionPayloads =
                new LinkedHashMap<>(MapsKt.mapCapacity(grouped.size()));

        for (Map.Entry<Object, List<Object>> sessionEntry : grouped.entrySet()) {
            Object sessionKey            = sessionEntry.getKey();
            Iterable<Object> sessionIncs = sessionEntry.getValue();
            LinkedHashMap<Incident.IncidentType, List<Object>> byType = new LinkedHashMap<>();
            for (Object incident : sessionIncs) {
                Incident.IncidentType type = ((SessionIncident) incident).incidentType;
                List<Object> group = byType.get(type);
                if (group == null) {
                    group = new ArrayList<>();
                    byType.put(type, group);
                }
                group.add(incident);
            }

            LinkedHashMap<Object, Object> typePayloads =
                    new LinkedHashMap<>(MapsKt.mapCapacity(byType.size()));

            for (Map.Entry<Incident.IncidentType, List<Object>> typeEntry : byType.entrySet()) {
                Incident.IncidentType type = typeEntry.getKey();
                // Short payload key for each incident type, by ordinal
                String typeName;
                // An ordinal above 5 hits the default branch and aborts the whole build with an
                // exception, so any added incident type needs its own case here.
                switch (type.ordinal()) {
                    case 0:
                        typeName = "f";
                        break;
                    case 1:
                        typeName = "nf";
                        break;
                    case 2:
                        typeName = "anr";
                        break;
                    case 3:
                        typeName = "ats";
                        break;
                    case 4:
                        typeName = "ndkc";
                        break;
                    case 5:
                        typeName = "fh";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                typePayloads.put(typeName, typeEntry.getValue());
            }

            LinkedHashMap<Object, List<String>> payload =
                    new LinkedHashMap<>(MapsKt.mapCapacity(typePayloads.size()));

            for (Map.Entry<Object, Object> typeGroupEntry : typePayloads.entrySet()) {
                Object typeKey                  = typeGroupEntry.getKey();
                Iterable<SessionIncident> incs  = (Iterable<SessionIncident>) typeGroupEntry.getValue();
                ArrayList<String> ids           = new ArrayList<>();
                for (SessionIncident inc : incs) {
                    String identifier = inc.incidentId;
                    // Incidents without an identifier are skipped, but their type key stays, so a
                    // type whose identifiers are all null yields an empty array.
                    if (identifier == null) {
                        continue;
                    }
                    ids.add(identifier);
                }
                payload.put(typeKey, ids);
            }

            JSONObject incidentsJson = new JSONObject();
            for (Map.Entry<Object, List<String>> e : payload.entrySet()) {
                // The keys are the string type names set in the switch above, so this cast holds.
                incidentsJson.put((String) e.getKey(), new JSONArray((Collection<?>) e.getValue()));
            }

            sessionPayloads.put(sessionKey, new PayloadEntry("cd", incidentsJson));
        }

        return sessionPayloads;
    }

    @Override
    public final void clear(List sessionIds) {
        AppComponent.Companion.getClass();
        ((IncidentDao) AppComponent.incidentDao.getValue()).remove(sessionIds);
    }
}
