/*
 * Kotlin no-argument function, shared as INSTANCE, that returns the CacheStore held by
 * ServiceRegistry's lazy cacheStore; FeatureFetcher builds its cacheProvider from it.
 */
package app.taldetec;

import featurecache.CacheStore;
import hangregistry.ServiceRegistry;
import kotlin.jvm.internal.Lambda;

public final class FeatureCacheFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final FeatureCacheFactory INSTANCE = new FeatureCacheFactory();

    @Override
    public final Object invoke() {
        return (CacheStore) ServiceRegistry.cacheStore.getValue();
    }

    public FeatureCacheFactory() {
        super(0);
    }
}
