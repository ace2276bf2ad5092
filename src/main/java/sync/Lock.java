package sync;

/**
 * An object held only as a monitor, so that code synchronizing on it runs one at a time.
 */
public final class Lock {
}
