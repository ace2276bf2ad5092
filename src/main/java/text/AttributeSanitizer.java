package text;

/**
 * Keeps texts that come from the server within the length a screen shows.
 */
public final class AttributeSanitizer {
    /** Cuts text to at most maxLength characters; null stays null. */
    public static String sanitize(int maxLength, String text) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength);
    }
}
