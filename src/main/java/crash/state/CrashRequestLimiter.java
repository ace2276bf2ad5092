/*
 * Keeps crash upload rate limiting in the crash store's preferences. One call saves when a crash
 * request started, another saves a limit end time computed from that start and a number of
 * seconds, and a check reports whether the current time falls between the two. When the store is
 * unavailable, writes do nothing and the check reports not limited.
 */
package crash.state;

import prefs.SharedPreferences2;
import prefs.SharedPreferencesEditor;
import ratelimit.RateLimitedFeature;

public final class CrashRequestLimiter implements RateLimitedFeature {
    public static CrashRequestLimiter instance;

    /**
     * The first call creates the single instance. Method-level and block-level locks both guard
     * creation.
     */
    public static synchronized CrashRequestLimiter getInstance() {
        CrashRequestLimiter crashRequestLimiter;
        synchronized (CrashRequestLimiter.class) {
            if (instance == null) {
                instance = new CrashRequestLimiter();
            }
            crashRequestLimiter = instance;
        }
        return crashRequestLimiter;
    }

    @Override
    public synchronized void setLastCrashRequestedAt(long j) {
        if (CrashStore.getInstance() == null) {
            return;
        }
        SharedPreferences2 sharedPreferences2 = CrashStore.getInstance().prefs;
        if (sharedPreferences2 != null) {
            ((SharedPreferencesEditor) sharedPreferences2.edit()).putLong("last_crash_request_started_at", j).apply();
        }
    }

    @Override
    public synchronized void rateLimitCrashes(int rateLimitedSeconds) {
        if (CrashStore.getInstance() == null) {
            return;
        }
        CrashStore crashStore = CrashStore.getInstance();
        SharedPreferences2 sharedPreferences2 = crashStore.prefs;
        if (sharedPreferences2 != null) {
            // Multiplying by 1000L keeps the product in long, so large second counts cannot
            // overflow int.
            long millis = rateLimitedSeconds * 1000L;
            long j = 0;
            if (sharedPreferences2 != null) {
                j = sharedPreferences2.getLong("last_crash_request_started_at", 0L);
            }
            ((SharedPreferencesEditor) crashStore.prefs.edit()).putLong("crashes_rate_limited_until", millis + j).apply();
        }
    }

    @Override
    public synchronized boolean isCrashRateLimited() {
        long j;
        long j2;
        if (CrashStore.getInstance() == null) {
            return false;
        }
        SharedPreferences2 sharedPreferences2 = CrashStore.getInstance().prefs;
        long j3 = 0;
        if (sharedPreferences2 == null) {
            j = 0;
        } else {
            j = sharedPreferences2.getLong("last_crash_request_started_at", 0L);
        }
        SharedPreferences2 sharedPreferences22 = CrashStore.getInstance().prefs;
        if (sharedPreferences22 != null) {
            j3 = sharedPreferences22.getLong("crashes_rate_limited_until", 0L);
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Both stored values must be non-zero, and the current time must be strictly after the
        // start and strictly before the end. A start of 1,000,000 with an end of 1,060,000 is
        // limited at 1,030,000 but not at exactly 1,060,000.
        return j != 0 && j3 != 0 && currentTimeMillis > j && currentTimeMillis < j3;
    }
}
