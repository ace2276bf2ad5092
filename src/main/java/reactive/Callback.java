package reactive;

/**
 * Receives the values of one of the SDK's event streams.
 */
public interface Callback<T> {
    void accept(T value);
}
