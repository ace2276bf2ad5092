package text;

/**
 * Builds the SDK's step and log messages.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** Appends the parts in order. */
    public static StringBuilder appendParts(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
