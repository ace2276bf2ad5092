package dao;

import database.DatabaseProvider;

/**
 * The APM's dangling network logs, table dangling_apm_network_log of the log database: requests
 * logged before their session was known.
 */
public final class FeatureResponseCallback {
    /** Null before the SDK is built. */
    public final DatabaseProvider provider;

    public FeatureResponseCallback(DatabaseProvider provider) {
        this.provider = provider;
    }
}
