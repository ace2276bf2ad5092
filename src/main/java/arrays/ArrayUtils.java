package arrays;

/**
 * Another name of {@link app.util.ArrayUtils}, whose static methods it inherits.
 */
public final class ArrayUtils extends app.util.ArrayUtils {
    private ArrayUtils() {
    }

    /** The ordinals 1..count of a constant set with count values, in a new array. */
    public static int[] newIntArray(int count) {
        return values(count);
    }
}
