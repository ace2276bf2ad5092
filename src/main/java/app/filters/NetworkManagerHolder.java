package app.filters;

import com.instabug.library.networkv2.NetworkManager;

import hl.ServiceLocator;

import java.lang.ref.WeakReference;

import np.b0_2;
import np.n_2;

/**
 * Hands out one shared NetworkManager while it stays reachable.
 */
public final class NetworkManagerHolder extends n_2 implements mp.a_2 {
    public static final NetworkManagerHolder instance = new NetworkManagerHolder();

    public NetworkManagerHolder() {
        super(0);
    }

    @Override
    public final Object h0() {
        NetworkManager manager;
        // Lookup and creation share the ServiceLocator monitor, so concurrent callers cannot each
        // build their own manager.
        synchronized (ServiceLocator.instance) {
            String key = b0_2.a(NetworkManager.class).toString();
            NetworkManager cachedManager = null;
            Object cached = ServiceLocator.getCached(key);
            if (cached != null) {
                cachedManager = (NetworkManager) cached;
            }
            manager = cachedManager;
            if (manager == null) {
                manager = new NetworkManager();
                // Held through a WeakReference, so once no caller keeps the manager it can be
                // collected and a new one gets built.
                ServiceLocator.cache.put(key, new WeakReference<>(manager));
            }
        }
        return manager;
    }
}
