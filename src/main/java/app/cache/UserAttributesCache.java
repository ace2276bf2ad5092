/*
 * Returns the cached user attribute map from memory, registering the disk and memory cache pair
 * before each lookup.
 */
package app.cache;

import java.util.HashMap;

import core.model.CachedAttributes;

public final class UserAttributesCache {

    @SuppressWarnings("unchecked")
    public static HashMap<String, String> getUserAttributes() {
        CacheManager.getInstance().register("user_attributes_disk_cache", "user_attributes_memory_cache", new UserAttributesCacheInitializer());
        MemoryCache cache = (MemoryCache) CacheManager.getInstance().get("user_attributes_memory_cache");
        CachedAttributes cachedUserAttributesContainer = cache != null ? (CachedAttributes) cache.get("attrs") : null;
        // A missing cache, container or map, or an empty map, all give null, so callers never
        // receive an empty map.
        if (cachedUserAttributesContainer != null && cachedUserAttributesContainer.attributes != null &&
                !cachedUserAttributesContainer.attributes.isEmpty())
            return cachedUserAttributesContainer.attributes;
        return null;
    }
}
