package filtering;

import app.prefs.PreferencesBase;
import app.prefs.store.SharedPreferencesStore;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * The SDK's session batching settings, kept in its "instabug" preferences: a batch limit, the
 * sync interval in minutes, a flag that skips batching and the last sync time (-1 while there is
 * none). Unset, the limit and the interval are 0, so no session waits.
 */
public final class FilterConfig {
    public static final FilterConfig INSTANCE = new FilterConfig();

    public static final PreferencesBase limitPreference =
            SharedPreferencesStore.preferencesFor(0, "ib_sessions_batch_limit");
    public static final PreferencesBase intervalPreference =
            SharedPreferencesStore.preferencesFor(0L, "ib_sessions_sync_interval");
    public static final PreferencesBase skipPreference =
            SharedPreferencesStore.preferencesFor(false, "ib_sessions_skip_batching");
    public static final PreferencesBase timePreference =
            SharedPreferencesStore.preferencesFor(-1L, "ib_sessions_last_sync");

    /** The delegated properties; slot 5 is the last sync time, where SessionFilter reads it. */
    public static final KProperty[] properties = new KProperty[6];

    static {
        properties[0] = new MutablePropertyReference1Impl(FilterConfig.class, "limit", "getLimit()I", 0);
        properties[1] = new MutablePropertyReference1Impl(FilterConfig.class, "syncIntervalMinutes", "getSyncIntervalMinutes()J", 0);
        properties[2] = new MutablePropertyReference1Impl(FilterConfig.class, "skipBatching", "shouldSkipBatching()Z", 0);
        properties[5] = new MutablePropertyReference1Impl(FilterConfig.class, "lastSyncTime", "getLastSyncTime()J", 0);
    }

    public int getLimit() {
        return ((Number) limitPreference.getValue(this, properties[0])).intValue();
    }

    public long getSyncIntervalMinutes() {
        return ((Number) intervalPreference.getValue(this, properties[1])).longValue();
    }

    public boolean shouldSkipBatching() {
        return (Boolean) skipPreference.getValue(this, properties[2]);
    }
}
