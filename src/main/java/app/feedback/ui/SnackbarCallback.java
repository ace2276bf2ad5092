/*
 * Callbacks the manager invokes to make a snackbar show itself or dismiss with an event code.
 */
package app.feedback.ui;

public interface SnackbarCallback {
    void onDismiss(int event);
    void onShown();
}
