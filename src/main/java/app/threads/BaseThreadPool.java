package app.threads;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.jobs.Job;

/**
 * A named pool of the SDK that also runs {@link Job}s and hands back their results.
 */
public abstract class BaseThreadPool extends ThreadPoolExecutor {
    public final String name;

    public BaseThreadPool(String name, long keepAlive, TimeUnit unit, BlockingQueue queue, ThreadFactory threadFactory) {
        super(1, 1, keepAlive, unit, queue, threadFactory);
        this.name = name;
        allowCoreThreadTimeOut(true);
    }

    /** Queues the job; the returned Future gives its result. */
    public Object submit(Job job) {
        return super.submit(job::run);
    }

    /** Runs the job on this pool and waits for its result; null when it failed. */
    public Object executeAndGet(Job job) {
        try {
            return ((Future) submit(job)).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } catch (ExecutionException e) {
            logging.InstabugLog.error("IBG-Core", "Job failed on " + name, e.getCause());
            return null;
        }
    }

    public Object runAndGet(Job job) {
        return executeAndGet(job);
    }
}
