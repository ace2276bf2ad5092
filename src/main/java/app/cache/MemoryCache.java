package app.cache;

import java.util.ArrayList;

/** An in-memory cache of the SDK (CacheManager) that hands out what it holds. */
public class MemoryCache extends CacheEntry {
    public MemoryCache(String id) {
        super(id);
    }

    /** The key's value, or null when the cache holds none. */
    public Object get(String key) {
        return values.get(key);
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public ArrayList getValues() {
        return new ArrayList<>(values.values());
    }
}
