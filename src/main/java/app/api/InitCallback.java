/*
 * Declares one no-argument, no-result callback method, onInitialized, for implementers.
 */
package app.api;

public interface InitCallback {
    void onInitialized();
}
