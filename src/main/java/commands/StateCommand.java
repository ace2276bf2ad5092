package commands;

/**
 * A public API call that changes the SDK's state when run (see {@link StateRegistry}).
 */
public interface StateCommand extends Runnable {
}
