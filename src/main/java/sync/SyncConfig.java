package sync;

/* Sync config is a data class that holds the sync settings.
The default values are used if the config was not set.
 */
public final class SyncConfig {

    /**
     * Time interval in minutes between periodic sync runs.
     */
    public final int interval;

    /**
     * Max sessions sent per request.
     */
    public final int maxSessionsPerRequest;

    /**
     * The sync mode.
     */
    public final int syncMode;

    /**
     * Values are stored as given, without range checks; SyncConfigParser supplies 720, 10 and 2
     * when a key is missing.
     */
    public SyncConfig(int interval, int maxSessionsPerRequest, int syncMode) {
        this.interval = interval;
        this.maxSessionsPerRequest = maxSessionsPerRequest;
        this.syncMode = syncMode;
    }

    @Override
    public final String toString() {
        // Labels interval as syncIntervalsInMinutes, matching its minute unit.
        return "{" +
                        "syncIntervalsInMinutes = " + interval + ", " +
                        "maxSessionsPerRequest = " + maxSessionsPerRequest + ", " +
                        "syncMode = " + syncMode + "}"
                ;
    }
}
