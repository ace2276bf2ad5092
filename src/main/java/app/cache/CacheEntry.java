package app.cache;

import java.util.concurrent.ConcurrentHashMap;

/** One named in-memory cache of the SDK (CacheManager.getCache): values by key. */
public class CacheEntry extends ConcurrentHashMap<String, Object> {
    public final String id;

    public CacheEntry(String id) {
        this.id = id;
    }
}
