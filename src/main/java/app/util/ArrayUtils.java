package app.util;

/**
 * Array helpers of the SDK.
 */
public class ArrayUtils {
    protected ArrayUtils() {
    }

    /** The ordinals 1..count of a constant set with count values. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int[] ordinals(int count) {
        return values(count);
    }

    /** The ordinal of a constant given by its value (1..count): one less. */
    public static int ordinal(int value) {
        return value - 1;
    }
}
