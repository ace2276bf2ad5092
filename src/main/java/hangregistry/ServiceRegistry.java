/*
 * A process-wide registry. The hang settings and the features cache are built on first use, the
 * detector is one shared instance, and other objects are found by name through weak references.
 */
package hangregistry;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.hangs.HangConfig;
import app.hangs.HangConfigImpl;
import featurecache.CacheStore;
import kotlin.Lazy;
import kotlin.LazyKt;

/** The fatal hangs' services: their settings, the features cache, the detector, and shared work by name. */
public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    public static final Lazy<HangConfig> hangConfig = LazyKt.lazy(HangConfigImpl::new);
    public static final Lazy<CacheStore> cacheStore = LazyKt.lazy(CacheStore::new);
    /**
     * A concurrent map lets any thread look entries up. Each value is weakly held, so one that
     * nothing else keeps may already be gone.
     */
    public static final Map<String, WeakReference> instances = new ConcurrentHashMap<>();
    private static final HangDetector hangDetector = new HangDetector();

    private ServiceRegistry() {
    }

    public static Object get(String name) {
        WeakReference reference = instances.get(name);
        // Null when the name is absent or its value was collected.
        return reference == null ? null : reference.get();
    }

    public static HangDetector getHangDetector() {
        return hangDetector;
    }
}
