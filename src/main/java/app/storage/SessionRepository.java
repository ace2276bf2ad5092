/*
 * Typed access to sessions and their events: save, list, delete one session, delete events by
 * name, list event names, clear.
 */
package app.storage;

import java.util.List;

public interface SessionRepository {
   void deleteSession(long sessionId);

   void saveSession(zf.SessionEntity session);

   void clear();

   List<zf.SessionEntity> getSessions();

   List<zf.EventEntity> getEvents(long sessionId);

   void deleteEvents(String name);

   List<String> getEventNames();
}
