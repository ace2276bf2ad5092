package app.filters;

import com.instabug.library.model.State;

import mp.l_2;

import np.n_2;

/**
 * Only the entry's key and the literal "current_activity" are passed on; the entry's value is
 * never read.
 */
public final class CurrentActivityFilter extends n_2 implements l_2 {
    public static final CurrentActivityFilter instance = new CurrentActivityFilter();

    public CurrentActivityFilter() {
        super(1);
    }

    @Override
    public final Object N(Object o) {
        State.b_2 entry = (State.b_2) o;
        np.l_2.e(entry, "(key, _)");
        return np.l_2.a(entry.e, "current_activity");
    }
}
