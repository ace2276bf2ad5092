package app.taldetec;

import java.util.concurrent.atomic.AtomicBoolean;

import np.n_2;

/**
 * Each call returns a new flag that starts as false.
 */
public final class FlagProvider extends n_2 implements mp.a_2 {
    public static final FlagProvider INSTANCE = new FlagProvider();

    @Override
    public final Object h0() {
        return new AtomicBoolean(false);
    }

    public FlagProvider() {
        super(0);
    }
}
