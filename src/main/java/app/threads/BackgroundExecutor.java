/*
 * Holds a lazily created singleton with three fixed-size thread pools, plus a static map of named
 * single-thread pools. The static methods send work to those pools. execute and submit use the
 * core pool, while post and submitInBackground use the IO pool, and each wraps the task in
 * ExceptionSafeRunnable. Asking for a named pool returns the same shared instance for the same
 * name, whichever getter is used; newExecutor is the one that returns an unshared pool.
 * runOnUiThread runs the task inline on the main thread and otherwise posts it to the main looper.
 */
package app.threads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's executors: a shared background pool, an IO pool, a computation pool and named
 * single-thread pools that run their tasks one at a time, in order.
 */
public class BackgroundExecutor {
    /**
     * At least 2, otherwise the core count: a one-core device gets 2 threads and an eight-core
     * device gets 8. Each of the three pools uses this size.
     */
    public static final int poolSize = Math.max(2, Runtime.getRuntime().availableProcessors());
    /**
     * Volatile, so the double-checked lock in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile BackgroundExecutor instance;
    /**
     * A plain HashMap, read and written only inside the class-locked getExecutor.
     */
    private static final Map<String, BaseThreadPool> singles = new HashMap<>();
    /**
     * Bound to the main looper when the class loads, so runOnUiThread can post from any thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final ThreadPoolExecutor executor;
    public final ThreadPoolExecutor ioExecutor;
    public final ThreadPoolExecutor computationExecutor;

    /**
     * Protected, so ThreadPools can extend the class while outside callers still go through
     * getInstance.
     */
    protected BackgroundExecutor() {
        executor = pool("core-executor", poolSize);
        ioExecutor = pool("io-executor", poolSize);
        computationExecutor = pool("computation-executor", poolSize);
    }

    private static ThreadPoolExecutor pool(String name, int size) {
        // Core size equals max size and the queue has no bound, so a pool never grows past size
        // and extra tasks wait in the queue. Because core threads may time out, an idle pool drops
        // its threads after 10 seconds.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(size, size, 10L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), new PriorityThreadFactory(name));
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    /** Logs what the task throws instead of letting it end the pool's thread. */
    private static Runnable safe(Runnable runnable) {
        return new ExceptionSafeRunnable(runnable);
    }

    public static BackgroundExecutor getInstance() {
        // The first check skips the lock once the instance exists. The second check stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (BackgroundExecutor.class) {
                if (instance == null) {
                    instance = new BackgroundExecutor();
                }
            }
        }
        return instance;
    }

    /** The executors once created, else null. */
    public static BackgroundExecutor current() {
        return instance;
    }

    public static void execute(Runnable runnable) {
        getInstance().executor.execute(safe(runnable));
    }

    public static Future submit(Runnable runnable) {
        return getInstance().executor.submit(safe(runnable));
    }

    public static Future submitInBackground(Runnable runnable) {
        return getInstance().ioExecutor.submit(safe(runnable));
    }

    public static void post(Runnable runnable) {
        getInstance().ioExecutor.execute(safe(runnable));
    }

    public static void runOnUiThread(Runnable runnable) {
        // Already on the main thread, the task runs now and synchronously; otherwise it runs
        // later. Either way it is not wrapped in safe, so what it throws is not caught here.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static ThreadPoolExecutor getExecutor() {
        return getInstance().executor;
    }

    /**
     * This is the single-thread pool named "core-executor" from the shared map, not the
     * multi-thread executor field, even though that pool's thread factory uses the same name.
     */
    public static Executor getCoreExecutor() {
        return getSingleThreadExecutor("core-executor");
    }

    /** A single-thread pool for the given name, created once and shared. */
    public static synchronized BaseThreadPool getExecutor(String name) {
        // Looked up under the class lock, so concurrent callers with one name always get one pool.
        BaseThreadPool pool = singles.get(name);
        if (pool == null) {
            pool = new SingleThreadPool(name);
            singles.put(name, pool);
        }
        return pool;
    }

    /**
     * This alias, the returnable one, getExecutorFor and getDatabaseExecutor all resolve through
     * getExecutor, so the same name gives the same pool whichever one is called.
     */
    public static BaseThreadPool getSingleThreadExecutor(String name) {
        return getExecutor(name);
    }

    public static BaseThreadPool getReturnableSingleThreadExecutor(String name) {
        return getExecutor(name);
    }

    public static BaseThreadPool getExecutorFor(String tag) {
        return getExecutor(tag);
    }

    public static BaseThreadPool getDatabaseExecutor() {
        return getExecutor("IBG-db-executor");
    }

    /** A new single-thread pool, not shared with other callers. */
    public static BaseThreadPool newExecutor(String name) {
        // Not stored in the map, so each call creates a new pool with its own thread.
        return new SingleThreadPool(name);
    }

    static final class SingleThreadPool extends BaseThreadPool {
        SingleThreadPool(String name) {
            // BaseThreadPool fixes the size at one thread and lets it time out, so tasks run in
            // submission order from an unbounded queue. The thread ends after 10 idle seconds.
            super(name, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new PriorityThreadFactory(name));
        }
    }
}
