/*
 * Declares one operation, dismiss, taking no arguments and returning nothing.
 */
package app.feedback.ui;

public interface Dismissible {
    void dismiss();
}
