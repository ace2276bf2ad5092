package x9;

import t5.CacheAccessor;

/** The APM's session store (table apm_session_table): its calls go through the cache accessor. */
public final class StorageHelper {
    public final CacheAccessor cache;

    public StorageHelper(CacheAccessor cache) {
        this.cache = cache;
    }
}
