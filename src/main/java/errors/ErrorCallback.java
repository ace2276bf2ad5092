package errors;

/**
 * Receives a failure as a readable message with the exception behind it.
 */
public interface ErrorCallback {
    void report(String message, Exception exception);
}
