package strings;

/**
 * Appends a suffix, such as a unit, to a text.
 */
public final class SuffixAppender {
    private SuffixAppender() {
    }

    public static String a(String text, String suffix) {
        return text + suffix;
    }

    public static String append(String text, String suffix) {
        return a(text, suffix);
    }
}
