package app.fenrotix;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/** A value made by its factory on first use, once, under a lock (Kotlin's lazy). */
public final class LazyValue<T> implements Lazy<T> {
    private Function0<? extends T> factory;
    private Object value = UNSET;
    private static final Object UNSET = new Object();

    public LazyValue(Function0<? extends T> factory) {
        this.factory = factory;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized T getValue() {
        if (value == UNSET) {
            value = factory.invoke();
            factory = null;
        }
        return (T) value;
    }

    @Override
    public synchronized boolean isInitialized() {
        return value != UNSET;
    }
}
