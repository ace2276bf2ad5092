/*
 * Receives either the result of an asynchronous task or the throwable that ended it.
 */
package app.files;

public interface TaskCallback<T> {
    void onResult(T result);

    void onError(Throwable throwable);
}
