/*
 * Lazily supplies a NetworkManager through the ServiceLocator cache, in the same
 * look-up-then-create pattern as CacheProviderHolder. Under a lock on the locator it reads the
 * entry keyed by NetworkManager's Kotlin class name. Only when nothing is found does it create a
 * new manager and store it wrapped in a weak reference.
 */
package app.filters;

import com.instabug.library.networkv2.NetworkManager;

import hl.ServiceLocator;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class NetworkManagerHolder extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final NetworkManagerHolder instance = new NetworkManagerHolder();

    public NetworkManagerHolder() {
        super(0);
    }

    @Override
    public final Object invoke() {
        NetworkManager manager;
        synchronized (ServiceLocator.instance) {
            // Lookup and insert must build the key the same way, from the Kotlin class's string
            // form, or entries would never be found again.
            String key = Reflection.getOrCreateKotlinClass(NetworkManager.class).toString();
            NetworkManager cachedManager = null;
            Object cached = ServiceLocator.getCached(key);
            if (cached != null) {
                cachedManager = (NetworkManager) cached;
            }
            manager = cachedManager;
            if (manager == null) {
                manager = new NetworkManager();
                ServiceLocator.cache.put(key, new WeakReference<>(manager));
            }
        }
        return manager;
    }
}
