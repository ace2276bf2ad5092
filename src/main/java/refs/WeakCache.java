package refs;

import java.lang.ref.Reference;
import java.util.HashMap;

/** Objects shared by name and held weakly: one is made again once the last user dropped it. Callers lock the class. */
public final class WeakCache {
    public static final HashMap<String, Reference<Object>> references = new HashMap<>();

    private WeakCache() {
    }

    /** The object kept under the name, or null when none is kept or it was collected. */
    public static Object get(String name) {
        Reference<Object> reference = references.get(name);
        return reference == null ? null : reference.get();
    }
}
