/*
 * Event storage operations: insert, read all or per session, count, list names, delete by name,
 * clear.
 */
package app.storage;

import java.util.ArrayList;

public interface EventDao {
   void clear();

   ArrayList getAll();

   boolean insert(zf.EventEntity event);

   ArrayList getEvents(long sessionId);

   void deleteEvents(String name);

   int countForSession(long sessionId);

   String[] getNamesForSession(long sessionId);
}
