/*
 * Kotlin no-argument function tied to one FetchThread: each invoke sets that thread's counter to 0
 * and its flag to false, then returns Unit.
 */
package app.taldetec;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class StateResetter extends Lambda implements kotlin.jvm.functions.Function0 {
    public final FetchThread owner;

    public StateResetter(FetchThread fetchThread) {
        super(0);
        this.owner = fetchThread;
    }

    @Override
    public final Object invoke() {
        ((AtomicLong) this.owner.counterProvider.getValue()).set(0L);
        ((AtomicBoolean) this.owner.flagProvider.getValue()).set(false);
        return Unit.INSTANCE;
    }
}
