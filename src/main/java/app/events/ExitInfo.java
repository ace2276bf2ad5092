/*
 * Value object for one process exit record, holding a timestamp, an internal reason code and an
 * importance, and compared field by field.
 */
package app.events;

public final class ExitInfo {
   public final long timestamp;
   public final int importance;
   public final int internalReason;

   /**
    * Parameter order is timestamp, reason, importance, which differs from the field order used in
    * toString and hashCode, so callers must pass arguments in this order.
    */
   public ExitInfo(long timestamp, int internalReason, int importance) {
      this.internalReason = internalReason;
      this.timestamp = timestamp;
      this.importance = importance;
   }

   @Override
   public int hashCode() {
      // Folds the three fields with multiplier 31 in the order reason, timestamp, importance, so
      // records that are equal under equals hash alike.
      int result = Integer.hashCode(this.internalReason) * 31;
      result = (result + Long.hashCode(this.timestamp)) * 31;
      return result + Integer.hashCode(this.importance);
   }

   @Override
   public String toString() {
      return "OSExitInfo(internalReason=" + this.internalReason + ", timestamp=" + this.timestamp + ", importance=" + this.importance + ')';
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ExitInfo)) {
         return false;
      } else {
         ExitInfo that = (ExitInfo)other;
         if (this.internalReason != that.internalReason) {
            return false;
         } else if (this.timestamp != that.timestamp) {
            return false;
         } else {
            return this.importance == that.importance;
         }
      }
   }
}
