package layout;

/** Hash-code steps of generated equals/hashCode pairs. */
public final class HashUtils {
    private HashUtils() {
    }

    /** Adds an int field's hash to the running hash and multiplies by the factor for the next field. */
    public static int combine(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
