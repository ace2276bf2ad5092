/*
 * Receives either a result object or the throwable reporting a failure.
 */
package app.callback;

public interface ResultCallback {
    void onResult(Object result);

    void onError(Throwable throwable);
}
