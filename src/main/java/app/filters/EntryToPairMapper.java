package app.filters;

import com.instabug.library.model.State;

import li.NameValuePair;

import mp.l_2;

import np.n_2;

/**
 * Key and value are carried over unchanged, nulls included; nothing is checked here.
 */
public final class EntryToPairMapper extends n_2 implements l_2 {
    public static final EntryToPairMapper instance = new EntryToPairMapper();

    public EntryToPairMapper() {
        super(1);
    }

    @Override
    public final Object N(Object o) {
        State.b_2 entry = (State.b_2) o;
        np.l_2.e(entry, "(key, value)");
        String key = entry.e;
        Object value = entry.m;
        return new NameValuePair<>(key, value);
    }
}
