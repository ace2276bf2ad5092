package sanitizing;

/**
 * Cleans the values the app hands to the SDK's public calls before they are stored.
 */
public final class AttributeSanitizer {
    private AttributeSanitizer() {
    }

    /** The value without surrounding whitespace. */
    public static String sanitize(String value) {
        return value.trim();
    }
}
