/*
 * Groups an untyped list of events with the start and end times given when it was built.
 */
package app.events;

import java.util.List;

public final class EventBatch {
   public final long startTime;
   public final long endTime;
   public final List events;

   public EventBatch(long startTime, long endTime, List events) {
      this.startTime = startTime;
      this.endTime = endTime;
      this.events = events;
   }
}
