package app.cache;

import core.model.CachedAttributes;
import data.DefaultThemeRepository;

/**
 * Fills the user attributes' memory cache (UserAttributesCache) from where they are kept on disk,
 * the current user's rows of user_attributes_table, under the key "attrs".
 */
public final class UserAttributesCacheInitializer {
    public void initialize(MemoryCache cache) {
        CachedAttributes attributes = new DefaultThemeRepository().getCachedAttributes();
        if (attributes != null) {
            cache.put("attrs", attributes);
        }
    }
}
