package app.supplier;

/**
 * Single-method interface, so a lambda or method reference can implement it.
 */
@FunctionalInterface
public interface ValueSupplier<T> {

    /**
     * Retrieve a value
     */
    T get();
}
