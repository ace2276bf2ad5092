/*
 * Base thread factory holding a name and a counter. Every thread it creates is a NamedThread that
 * reads and advances that counter.
 */
package app.threads;

import java.util.concurrent.ThreadFactory;

import app.checks.NullChecks;

public abstract class NamedThreadFactory implements ThreadFactory {
    /**
     * Advanced by NamedThread.run while holding this factory's lock.
     */
    public int count;
    public final String name;

    public NamedThreadFactory(String str) {
        this.name = str;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        NullChecks.checkNotNull(runnable, "runnable");
        return new NamedThread(runnable, this);
    }
}
