/*
 * Callback contract for receiving whether bug-reporting usage has been exceeded.
 */
package app.bugreport;

public interface UsageExceededListener {
   void setUsageExceeded(boolean usageExceeded);
}
