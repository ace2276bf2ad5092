package ki;

import kotlin.jvm.functions.Function1;

import ratelimit.RateLimitedFeature;

/**
 * The crash side's syncer as app.filters.CacheProviderHolder builds it: the crash requests' rate
 * limit, the store its records go to (the termination store) and a count that starts at 0.
 * Nothing in the tree calls a member of it, so it holds only what it is built with.
 */
public final class SessionSyncer<T> {
    public final RateLimitedFeature limiter;
    public final Function1<T, ?> store;
    public final int count;

    public SessionSyncer(RateLimitedFeature limiter, Function1<T, ?> store, int count) {
        this.limiter = limiter;
        this.store = store;
        this.count = count;
    }
}
