package app.taldetec;

import featurecache.CacheStore;
import hangregistry.ServiceRegistry;
import np.n_2;

/**
 * Supplies the registry's CacheStore as the value behind FeatureFetcher's cacheProvider.
 */
public final class FeatureCacheFactory extends n_2 implements mp.a_2 {
    public static final FeatureCacheFactory INSTANCE = new FeatureCacheFactory();

    @Override
    public final Object h0() {
        return (CacheStore) ServiceRegistry.cacheStore.getValue();
    }

    public FeatureCacheFactory() {
        super(0);
    }
}
