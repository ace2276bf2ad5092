package app.taldetec;

import java.util.concurrent.atomic.AtomicLong;

import np.n_2;

/**
 * Each call returns a new counter that starts at 0.
 */
public final class AtomicLongFactory extends n_2 implements mp.a_2 {
    public static final AtomicLongFactory INSTANCE = new AtomicLongFactory();

    @Override
    public final Object h0() {
        return new AtomicLong(0L);
    }

    public AtomicLongFactory() {
        super(0);
    }
}
