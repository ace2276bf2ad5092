package util;

/**
 * Compares the SDK's version names, such as "11.9.0", for the SDK migrations.
 */
public final class AttributeSanitizer {
    private AttributeSanitizer() {
    }

    /**
     * 1 when first is the later version, -1 when second is, 0 when they are the same; parts are
     * compared as numbers, one dot-separated part at a time, a missing part counting as 0.
     */
    public static int compareVersions(String first, String second) {
        String[] firstParts = first.split("\\.");
        String[] secondParts = second.split("\\.");
        for (int i = 0; i < Math.max(firstParts.length, secondParts.length); i++) {
            int a = i < firstParts.length ? number(firstParts[i]) : 0;
            int b = i < secondParts.length ? number(secondParts[i]) : 0;
            if (a != b) {
                return a > b ? 1 : -1;
            }
        }
        return 0;
    }

    /** The part's leading digits as a number, 0 when it has none. */
    private static int number(String part) {
        int end = 0;
        while (end < part.length() && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(part.substring(0, end));
    }
}
