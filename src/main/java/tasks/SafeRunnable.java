package tasks;

/**
 * A public SDK call whose work runs when called (see commands.StateRegistry, which logs a failure
 * instead of passing it on).
 */
public interface SafeRunnable extends Runnable {
}
