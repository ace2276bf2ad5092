package helpers;

/**
 * Joins two texts with a separator character between them.
 */
public final class StringJoiner {
    private StringJoiner() {
    }

    public static String a(String first, char separator, String second) {
        return first + separator + second;
    }

    public static String join(String first, char separator, String second) {
        return a(first, separator, second);
    }
}
