package app.render;

public final class StringConcat {
    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Mutates builder: value and suffix stay appended, and the builder's whole content is
     * returned.
     */
    public static String appendAndBuild(StringBuilder builder, long value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** A builder that starts with first and then second, for the caller to append to. */
    public static StringBuilder builder(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
