package app.prefs.store;

import java.util.HashMap;

import mp.a_2;
import np.n_2;

public final class HashMapFactory extends n_2 implements a_2 {
    /**
     * Single shared instance; h0 makes a new empty HashMap per call.
     */
    public static final HashMapFactory INSTANCE = new HashMapFactory();

    public HashMapFactory() {
        super(0);
    }

    @Override
    public final Object h0() {
        return new HashMap<>();
    }
}
