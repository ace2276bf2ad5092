package app.migration;

/**
 * Which of the SDK's own traces are recorded, and how many are kept.
 */
public final class TraceSettings {
    private static final TraceSettings instance = new TraceSettings();

    public volatile boolean builderTracesEnabled = true;
    public volatile boolean providerTracesEnabled = true;
    public volatile int traceLimit = 100;

    public static TraceSettings getInstance() {
        return instance;
    }
}
