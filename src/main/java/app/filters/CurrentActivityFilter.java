/*
 * Predicate over State.b_2 entries that returns true only when field e equals "current_activity";
 * any other argument type fails the cast.
 */
package app.filters;

import com.instabug.library.model.State;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class CurrentActivityFilter extends Lambda implements Function1 {
    public static final CurrentActivityFilter instance = new CurrentActivityFilter();

    public CurrentActivityFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        State.b_2 entry = (State.b_2) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(entry, "(key, _)");
        // areEqual accepts a null e and simply yields false for it.
        return kotlin.jvm.internal.Intrinsics.areEqual(entry.e, "current_activity");
    }
}
