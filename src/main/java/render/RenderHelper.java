package render;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collection helpers of the SDK core.
 */
public final class RenderHelper {
    private RenderHelper() {
    }

    /** A new, empty map that keeps its keys in insertion order. */
    public static <K, V> Map<K, V> newMap() {
        return new LinkedHashMap<>();
    }
}
