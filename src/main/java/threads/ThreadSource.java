package threads;

import android.os.Looper;

import java.util.Map;

/** The process's threads and their stacks; the main thread is the one that stalls or fails. */
public final class ThreadSource {
    public static final ThreadSource INSTANCE = new ThreadSource();

    public Map<Thread, StackTraceElement[]> allThreads() {
        return Thread.getAllStackTraces();
    }

    public Thread mainThread() {
        return Looper.getMainLooper().getThread();
    }
}
