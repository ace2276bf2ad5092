package configs;

/**
 * How often the SDK's logs are uploaded, in seconds.
 */
public final class SyncSettings {
    public final long syncInterval;

    public SyncSettings(long syncInterval) {
        this.syncInterval = syncInterval;
    }
}
