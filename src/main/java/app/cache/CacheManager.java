package app.cache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's in-memory caches, each under its id ("DEFAULT_IN_MEMORY_CACHE_KEY" is the default one);
 * a new session invalidates them all.
 */
public final class CacheManager {
    private static final CacheManager instance = new CacheManager();
    private final ConcurrentHashMap<String, CacheEntry> caches = new ConcurrentHashMap<>();

    public static CacheManager getInstance() {
        return instance;
    }

    /** The cache with this id, made on first use. */
    public CacheEntry getCache(String id) {
        return caches.computeIfAbsent(id, CacheEntry::new);
    }

    /** The cache with this id, or null when none was made. */
    public CacheEntry get(String id) {
        return caches.get(id);
    }

    /**
     * Makes the memory cache with this id on first use and fills it from the disk cache through
     * the initializer while it is empty (after an invalidate too).
     */
    public synchronized void register(String diskCacheId, String memoryCacheId, UserAttributesCacheInitializer initializer) {
        CacheEntry cache = caches.computeIfAbsent(memoryCacheId, MemoryCache::new);
        if (cache instanceof MemoryCache && ((MemoryCache) cache).values.isEmpty()) {
            initializer.initialize((MemoryCache) cache);
        }
    }

    /** Empties every cache, so the next read goes to the database. */
    public void invalidate() {
        for (CacheEntry cache : caches.values()) {
            cache.clear();
        }
    }
}
