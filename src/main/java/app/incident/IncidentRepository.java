/*
 * Declares session-keyed incident storage: grouping by session list, deleting a session, recording
 * an identifier with its type, and storing an incident.
 */
package app.incident;

import java.util.LinkedHashMap;
import java.util.List;

import app.render.Incident;

public interface IncidentRepository
{
    public LinkedHashMap groupBySession(List sessionIds);

    public void deleteSession(String sessionId);

    public void recordIncident(String sessionId, String identifier, Incident.IncidentType type);

    public void store(Incident incident);
}
