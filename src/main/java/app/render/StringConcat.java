package app.render;

public final class StringConcat {
    public static String concat(String prefix, int value) {
        return prefix + value;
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
}
