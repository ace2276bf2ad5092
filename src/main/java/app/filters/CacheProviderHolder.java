/*
 * Supplies a shared SessionSyncer as a no-argument Kotlin function. It looks the syncer up in the
 * ServiceLocator cache under the string form of its Kotlin class. If nothing usable is cached, it
 * builds one from the CrashRequestLimiter singleton and TerminationHandler and stores it behind a
 * weak reference.
 */
package app.filters;

import hl.ServiceLocator;

import java.lang.ref.WeakReference;

import ki.SessionSyncer;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import crash.state.CrashRequestLimiter;

public final class CacheProviderHolder extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final CacheProviderHolder instance = new CacheProviderHolder();

    public CacheProviderHolder() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ServiceLocator locator = ServiceLocator.instance;
        TerminationHandler terminationHandler = TerminationHandler.instance;
        SessionSyncer syncer;
        // Lookup and insert happen under one lock on the locator, so two callers using this lock
        // cannot both miss and each build and cache a syncer.
        synchronized (locator) {
            String key = Reflection.getOrCreateKotlinClass(SessionSyncer.class).toString();
            Object cached = ServiceLocator.getCached(key);
            // Starts as null so that a missing cache entry falls through to construction below.
            syncer = null;
            if (cached != null) {
                syncer = (SessionSyncer) cached;
            }
            if (syncer == null) {
                CrashRequestLimiter limiter = CrashRequestLimiter.getInstance();
                Intrinsics.checkNotNullExpressionValue(limiter, "getInstance()");
                syncer = new SessionSyncer<>(limiter, terminationHandler, 0);
                ServiceLocator.cache.put(key, new WeakReference<>(syncer));
            }
        }
        return syncer;
    }
}
