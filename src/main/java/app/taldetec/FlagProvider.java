/*
 * Kotlin no-argument function, shared as INSTANCE, whose every invoke returns a new AtomicBoolean
 * set to false, so callers never share a flag.
 */
package app.taldetec;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Lambda;

public final class FlagProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final FlagProvider INSTANCE = new FlagProvider();

    @Override
    public final Object invoke() {
        return new AtomicBoolean(false);
    }

    public FlagProvider() {
        super(0);
    }
}
