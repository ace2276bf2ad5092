package app.cache;

import java.util.concurrent.ConcurrentHashMap;

/** One named in-memory cache of the SDK (CacheManager): values by key. */
public class CacheEntry {
    public final String id;
    protected final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public CacheEntry(String id) {
        this.id = id;
    }

    /** Drops the key's value; returns it, or null when the cache held none. */
    public Object remove(String key) {
        return values.remove(key);
    }

    /** Drops every value. */
    public void clear() {
        values.clear();
    }
}
