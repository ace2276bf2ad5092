package render;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collection helpers of the SDK.
 */
public final class RenderHelper {
    private RenderHelper() {
    }

    /** A new empty map that keeps the order its keys were put in. */
    public static <K, V> Map<K, V> newMap() {
        return new LinkedHashMap<>();
    }
}
