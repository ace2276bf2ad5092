package app.format;

/**
 * Ends a generated toString: appends the count and the closing character to the builder and
 * returns its text.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String appendCount(StringBuilder sb, int count, char end) {
        sb.append(count);
        sb.append(end);
        return sb.toString();
    }
}
