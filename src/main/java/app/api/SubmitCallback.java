package app.api;

/**
 * Told how a report ended; status 0 means no report was sent.
 */
public interface SubmitCallback {
    void onResult(int status);
}
