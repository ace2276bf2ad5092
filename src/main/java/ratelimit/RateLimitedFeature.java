package ratelimit;

/**
 * A feature whose requests the SDK's backend may rate limit: when the last request started, and
 * until when the backend asked to wait.
 */
public interface RateLimitedFeature {
    void setLastCrashRequestedAt(long startedAt);

    void rateLimitCrashes(int rateLimitedSeconds);

    boolean isCrashRateLimited();
}
