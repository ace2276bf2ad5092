/*
 * Predicate that returns true when a State.b_2 entry has a null e field or a null m field.
 */
package app.filters;

import com.instabug.library.model.State;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NullEntryFilter extends Lambda implements Function1 {
    public static final NullEntryFilter instance = new NullEntryFilter();

    public NullEntryFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        State.b_2 entry = (State.b_2) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(entry, "(key, value)");
        String key = entry.e;
        Object value = entry.m;
        // Either field being null is enough; an entry with both fields set yields false.
        return key == null || value == null;
    }
}
