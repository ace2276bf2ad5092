package app.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's in-memory caches of stored records, by name; a new session invalidates them all.
 */
public final class CacheManager {
    private static CacheManager instance;
    private final Map<String, Map<?, ?>> caches = new ConcurrentHashMap<>();

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /** The cache with this id (such as "DEFAULT_IN_MEMORY_CACHE_KEY"), made on first use. */
    public CacheEntry getCache(String id) {
        return (CacheEntry) caches.computeIfAbsent(id, CacheEntry::new);
    }

    /** Empties every cache, so the next read goes to the database. */
    public void invalidate() {
        for (Map<?, ?> cache : caches.values()) {
            cache.clear();
        }
    }
}
