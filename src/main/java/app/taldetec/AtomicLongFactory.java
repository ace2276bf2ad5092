/*
 * Kotlin no-argument function, shared as INSTANCE, that returns a new AtomicLong starting at 0 on
 * every invoke, so each caller gets its own counter.
 */
package app.taldetec;

import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.Lambda;

public final class AtomicLongFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final AtomicLongFactory INSTANCE = new AtomicLongFactory();

    @Override
    public final Object invoke() {
        return new AtomicLong(0L);
    }

    public AtomicLongFactory() {
        super(0);
    }
}
