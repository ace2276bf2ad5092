/*
 * Process-wide cache that holds the traces manager only through a weak reference, so it can be
 * garbage-collected and is recreated on the next lookup. Lookups are synchronized on the class,
 * which keeps the check and the creation atomic among callers of this method.
 */
package app.registry2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

import app.diagnostics3.DiagnosticsApi;
import app.diagnostics3.DiagnosticsController;

public final class ManagerRegistry {

    public static final ManagerRegistry instance = new ManagerRegistry();

    public static final LinkedHashMap cache = new LinkedHashMap();

    // Returns the cached traces manager, creating a new one if it was never created or has been collected.
    public static final synchronized DiagnosticsApi getTracesManager() {
        LinkedHashMap map = cache;
        // A missing key, a cleared reference, or a value that is not a DiagnosticsApi all lead to
        // a new DiagnosticsController being created and stored.
        Reference reference = (WeakReference) map.get("TracesManager");
        Object value;
        if (reference == null) {
            value = null;
        } else {
            value = reference.get();
        }
        DiagnosticsApi manager = (DiagnosticsApi) (value instanceof DiagnosticsApi ? value : null);
        if (manager == null) {
            manager = new DiagnosticsController();
            WeakReference managerReference = new WeakReference<DiagnosticsApi>(manager);

            map.put("TracesManager", managerReference);
        }

        // Only the caller keeps the result alive, so repeated calls return the same instance only
        // while some caller still holds it.
        return manager;
    }
}
