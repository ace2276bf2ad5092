/*
 * Folds a float into a running hash, and starts a StringBuilder holding prefix, number and suffix.
 */
package app.render;

public final class HashAndStringHelpers {
    public static int mixHash(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    public static StringBuilder builderOf(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}
