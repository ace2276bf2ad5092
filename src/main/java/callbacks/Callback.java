package callbacks;

/**
 * Another name of {@link reactive.Callback}.
 */
public interface Callback<T> extends reactive.Callback<T> {
}
