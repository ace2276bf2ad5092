/*
 * Declares storage operations for session incidents: fetch or remove by session ids, add records,
 * insert by identifier and type, and update validation.
 */
package app.incident;

import java.util.List;

import app.render.Incident;

public interface IncidentDao
{
    public void remove(List sessionIds);

    public void addIncident(SessionIncident incident);

    public List fetch(List sessionIds);

    public void insertIncident(String identifier, String sessionId, Incident.IncidentType type);

    public void updateValidation(String identifier, Incident.IncidentType type, int state);
}
