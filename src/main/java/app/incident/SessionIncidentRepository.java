/*
 * Keeps session incidents in one in-memory list guarded by this object's lock. store,
 * recordIncident, insertIncident and addIncident append to the list. fetch and groupBySession read
 * back the incidents whose session id is in a given list, and deleteSession and remove drop
 * incidents by session. updateValidation replaces matching entries to change their validation
 * state. The list lives only in this object, so it holds just what was added since it was created.
 */
package app.incident;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.render.Incident;

/**
 * The incidents of this process's sessions, kept in memory: each recorded with its session, read
 * back grouped by session or for some sessions (IncidentDao), forgotten by session.
 */
public final class SessionIncidentRepository implements IncidentRepository, IncidentDao {
    /**
     * Kept in insertion order with duplicates allowed, so recording the same incident twice stores
     * two entries.
     */
    final List<SessionIncident> incidents = new ArrayList<>();

    @Override
    public synchronized LinkedHashMap groupBySession(List sessionIds) {
        // Groups follow the order in which each session's first incident appears in the list, not
        // the order of sessionIds. Sessions with no incidents get no key.
        LinkedHashMap<String, List<SessionIncident>> grouped = new LinkedHashMap<>();
        for (SessionIncident incident : incidents) {
            if (sessionIds.contains(incident.sessionId)) {
                List<SessionIncident> group = grouped.get(incident.sessionId);
                if (group == null) {
                    group = new ArrayList<>();
                    grouped.put(incident.sessionId, group);
                }
                group.add(incident);
            }
        }
        return grouped;
    }

    @Override
    public synchronized void deleteSession(String sessionId) {
        // Removing through the iterator avoids the ConcurrentModificationException a removal
        // inside a for-each would throw.
        for (Iterator<SessionIncident> iterator = incidents.iterator(); iterator.hasNext(); ) {
            if (sessionId.equals(iterator.next().sessionId)) {
                iterator.remove();
            }
        }
    }

    @Override
    public synchronized void recordIncident(String sessionId, String identifier, Incident.IncidentType type) {
        // New incidents start with validation state 1, which updateValidation can change later.
        incidents.add(new SessionIncident(sessionId, identifier, type, 1));
    }

    @Override
    public void store(Incident incident) {
        // This method takes no lock of its own; recordIncident takes it.
        recordIncident(incident.getSessionId(), incident.getIdentifier(), incident.getType());
    }

    @Override
    public synchronized void remove(List sessionIds) {
        // deleteSession takes the same lock again, which a reentrant Java monitor allows.
        for (Object sessionId : sessionIds) {
            deleteSession((String) sessionId);
        }
    }

    @Override
    public synchronized void addIncident(SessionIncident incident) {
        incidents.add(incident);
    }

    @Override
    public synchronized List fetch(List sessionIds) {
        List<SessionIncident> fetched = new ArrayList<>();
        for (SessionIncident incident : incidents) {
            if (sessionIds.contains(incident.sessionId)) {
                fetched.add(incident);
            }
        }
        return fetched;
    }

    @Override
    public synchronized void insertIncident(String identifier, String sessionId, Incident.IncidentType type) {
        // The same as recordIncident, but the identifier comes first here, so the first two
        // arguments are swapped.
        recordIncident(sessionId, identifier, type);
    }

    @Override
    public synchronized void updateValidation(String identifier, Incident.IncidentType type, int state) {
        for (int i = 0; i < incidents.size(); i++) {
            SessionIncident incident = incidents.get(i);
            // Every entry that matches both type and identifier is updated, whatever its session.
            if (incident.incidentType == type && identifier.equals(incident.incidentId)) {
                // The entry is replaced, not edited: its session and id carry over and only the
                // state changes.
                incidents.set(i, new SessionIncident(incident.sessionId, identifier, type, state, incident.id));
            }
        }
    }
}
