/*
 * Session storage: insert or upsert returning a long, read the latest or all, delete one, several
 * or all.
 */
package app.storage;

import java.util.ArrayList;
import java.util.List;

public interface SessionDao {
   void clear();

   void delete(long sessionId);

   long insert(zf.SessionEntity session);

   long upsert(zf.SessionEntity session);

   ArrayList getLatest(int limit);

   ArrayList getAll();

   void deleteAll(List sessionIds);
}
