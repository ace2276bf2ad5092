/*
 * Callable with two modes, picked by the type code. Type 0 runs a Job and turns any failure into a
 * null result. Any other code refreshes a HostLookup's cached canonical host name and expiry time.
 */
package app.threads;

import java.util.concurrent.Callable;

import app.render.CoreHelpers;
import app.jobs.Job;
import app.network.HostLookup;

public final class DispatchCallable implements Callable {
    public final int type;
    public final Object target;

    public DispatchCallable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        int i = this.type;
        Object obj = null;
        switch (i) {
            case 0:
                // The Job's result is returned as is; a null Job or a thrown failure both yield
                // null.
                Job job = (Job) this.target;
                try {
                    if (job != null) {
                        return job.run();
                    }
                } catch (Throwable th) {
                    CoreHelpers.logExecutorError(th);
                    // OutOfMemoryError is also reported as a non-fatal error on top of the logging
                    // that every throwable gets.
                    if (th instanceof OutOfMemoryError) {
                        CoreHelpers.reportNonFatal((OutOfMemoryError) th);
                    }
                }
                return obj;
            default:
                HostLookup hostLookup = (HostLookup) this.target;
                HostLookup hostLookup2 = HostLookup.instance;
                hostLookup.getClass();
                try {
                    // Failures from the resolver or the name lookup are not caught here, so they
                    // reach the caller of call().
                    String canonicalHostName = hostLookup.resolver.call().getCanonicalHostName();
                    hostLookup.hostname = canonicalHostName;
                    // The cached name expires timeoutMillis after resolution, e.g. a timeout of
                    // 60000 expires it one minute later.
                    hostLookup.expiresAt = System.currentTimeMillis() + hostLookup.timeoutMillis;
                    return null;
                } finally {
                    // The in-progress flag is cleared on success and on failure alike, so a later
                    // lookup can start even after an exception.
                    hostLookup.inProgress.set(false);
                }
        }
    }
}
