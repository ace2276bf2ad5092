/*
 * Persists a Termination as a Kotlin function. It clears the termination's cached state and
 * inserts it into the ServiceLocator's termination store, then returns Unit.
 */
package app.filters;

import android.content.Context;

import kotlin.Unit;

import hl.ServiceLocator;

import model.Termination;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class TerminationHandler extends Lambda implements Function1 {
    public static final TerminationHandler instance = new TerminationHandler();

    public TerminationHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Termination termination = (Termination) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(termination, "termination");
        // cachedState is dropped before insertion, so it is not part of what gets stored.
        termination.cachedState = null;
        ServiceLocator locator = ServiceLocator.instance;
        locator.getClass();
        Context context = ServiceLocator.getContext();
        // Without a context the termination is not stored, though its cachedState has already been
        // cleared.
        if (context != null) {
            locator.getTerminationStore().insert(context, termination);
        }
        return Unit.INSTANCE;
    }
}
