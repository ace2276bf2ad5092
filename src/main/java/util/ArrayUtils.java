package util;

/**
 * Another name of {@link app.util.ArrayUtils}, whose static methods it inherits.
 */
public final class ArrayUtils extends app.util.ArrayUtils {
    private ArrayUtils() {
    }
}
