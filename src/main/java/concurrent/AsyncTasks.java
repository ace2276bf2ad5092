package concurrent;

/** The SDK's background work that gives a value. */
public final class AsyncTasks {
    /** Gives the value of a piece of background work. */
    public interface AsyncSupplier {
        Object get();
    }
}
