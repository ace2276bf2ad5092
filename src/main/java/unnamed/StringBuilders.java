/*
 * Helpers that return the result of ArrayUtils.newIntArray(18) and create a StringBuilder that
 * starts with one character.
 */
package unnamed;

import arrays.ArrayUtils;

public final class StringBuilders {
    public static int[] _values() {
        // Calls ArrayUtils.newIntArray(18) again on every call; nothing is cached.
        return ArrayUtils.newIntArray(18);
    }

    public static StringBuilder newBuilderWithChar(char c) {
        return new StringBuilder().append(c);
    }
}
