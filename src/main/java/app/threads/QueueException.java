/*
 * Checked exception that carries no message or cause.
 */
package app.threads;

public final class QueueException extends Exception {
    public QueueException() {
    }
}
