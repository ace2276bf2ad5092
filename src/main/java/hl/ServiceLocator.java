package hl;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The SDK core's shared services (see app.filters.NetworkManagerHolder): each is kept weakly under
 * its class name and created while holding this object's monitor, so a service nobody holds any
 * more is built again on the next lookup.
 */
public final class ServiceLocator {
    public static final ServiceLocator instance = new ServiceLocator();
    public static final Map<String, WeakReference<Object>> cache = new HashMap<>();

    private ServiceLocator() {
    }

    /** The service kept under the key, or null when none is or it was collected. */
    public static Object getCached(String key) {
        WeakReference<Object> reference = cache.get(key);
        return reference == null ? null : reference.get();
    }

    /** The SDK's application context, or null before the SDK knows it. */
    public static Context getContext() {
        return app.api.AppContext.getApplicationContext();
    }

    /** Where terminations are kept until they are sent (app.filters.TerminationHandler stores them). */
    public app.termination.migration.TerminationReporter getTerminationStore() {
        return new app.termination.migration.TerminationReporter();
    }
}
