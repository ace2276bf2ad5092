package callbacks;

/**
 * Told the outcome of a request to the SDK's backend.
 */
public interface ResponseCallback<T> {
    void onSucceeded(T response);

    void onFailed(Throwable error);
}
