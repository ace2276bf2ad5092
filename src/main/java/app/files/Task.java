/*
 * A one-step operation that maps an input of type N to a result of type T.
 */
package app.files;

public interface Task<T, N> {
    T execute(N object);
}
