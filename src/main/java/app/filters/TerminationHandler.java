package app.filters;

import android.content.Context;

import app.fenrotix.v_2;

import hl.ServiceLocator;

import jl.Termination;

import mp.l_2;

import np.n_2;

/**
 * Stores a termination record, first clearing its cachedState.
 */
public final class TerminationHandler extends n_2 implements l_2 {
    public static final TerminationHandler instance = new TerminationHandler();

    public TerminationHandler() {
        super(1);
    }

    @Override
    public final Object N(Object o) {
        Termination termination = (Termination) o;
        np.l_2.f(termination, "termination");
        // Cleared before insert, so the stored record never carries the cached state.
        termination.cachedState = null;
        ServiceLocator locator = ServiceLocator.instance;
        locator.getClass();
        Context context = ServiceLocator.getContext();
        // With no context nothing is stored, and the same value is returned either way.
        if (context != null) {
            locator.getTerminationStore().insert(context, termination);
        }
        return v_2.a;
    }
}
