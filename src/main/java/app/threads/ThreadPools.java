package app.threads;

/**
 * Another name of {@link BackgroundExecutor}, whose static members it inherits.
 */
public final class ThreadPools extends BackgroundExecutor {
    private ThreadPools() {
    }
}
