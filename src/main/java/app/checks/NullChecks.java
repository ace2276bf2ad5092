package app.checks;

/**
 * Argument checks of the SDK.
 */
public final class NullChecks {
    private NullChecks() {
    }

    /** Throws NullPointerException naming the value when it is null. */
    public static void requireNotNull(Object value, String name) {
        checkNotNull(value, name);
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
