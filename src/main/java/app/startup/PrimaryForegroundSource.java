/*
 * Holds one shared ActivityTracker and reports its firstStartTime, possibly null, as the
 * foreground time.
 */
package app.startup;

public final class PrimaryForegroundSource implements TimedLifecycle {
    public static final PrimaryForegroundSource instance = new PrimaryForegroundSource();
    public final ActivityTracker state = new ActivityTracker();
    @Override
    public final Long getForegroundTime() {
        final Long first = state.firstStartTime;
        return first;
    }
}
