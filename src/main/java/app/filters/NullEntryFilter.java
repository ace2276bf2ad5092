package app.filters;

import com.instabug.library.model.State;

import mp.l_2;

import np.n_2;

/**
 * Returns a Boolean that is true when the entry's key or value is null.
 */
public final class NullEntryFilter extends n_2 implements l_2 {
    public static final NullEntryFilter instance = new NullEntryFilter();

    public NullEntryFilter() {
        super(1);
    }

    @Override
    public final Object N(Object o) {
        State.b_2 entry = (State.b_2) o;
        np.l_2.e(entry, "(key, value)");
        String key = entry.e;
        Object value = entry.m;
        // The result is boxed as Object, as N requires.
        return key == null || value == null;
    }
}
