/*
 * Callback pair for a user choice: cancel or confirm.
 */
package app.gesture;

public interface ActionCallback {
    void onCancel();

    void onConfirm();
}
