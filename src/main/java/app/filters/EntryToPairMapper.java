/*
 * Maps a State.b_2 entry to a NameValuePair that uses its e field as the name and its m field as
 * the value.
 */
package app.filters;

import com.instabug.library.model.State;

import network.NameValuePair;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class EntryToPairMapper extends Lambda implements Function1 {
    public static final EntryToPairMapper instance = new EntryToPairMapper();

    public EntryToPairMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        State.b_2 entry = (State.b_2) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(entry, "(key, value)");
        String key = entry.e;
        Object value = entry.m;
        // Null e or m values pass through unchanged; NullEntryFilter is the predicate that reports
        // such entries.
        return new NameValuePair<>(key, value);
    }
}
