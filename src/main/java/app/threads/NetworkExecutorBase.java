/*
 * Adds only a type to BaseThreadPool: the constructor passes every argument through, so a subclass
 * gets one thread that serves its queue in order and ends after keepAlive when idle.
 */
package app.threads;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * A single-thread pool for network calls.
 */
public abstract class NetworkExecutorBase extends BaseThreadPool {
    public NetworkExecutorBase(String name, long keepAlive, TimeUnit unit, BlockingQueue queue, ThreadFactory threadFactory) {
        super(name, keepAlive, unit, queue, threadFactory);
    }
}
