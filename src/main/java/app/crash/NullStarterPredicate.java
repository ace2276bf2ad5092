/*
 * Predicate handed to filterNot in keepRecentCrashes. It returns true for a Pair whose marker is
 * null, so directories without a "-sst" file drop out of the sorted list.
 */
package app.crash;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

import java.io.File;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class NullStarterPredicate extends Lambda implements Function1 {
    public static final NullStarterPredicate instance = new NullStarterPredicate();

    public NullStarterPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Pair pair = (Pair) value;
        Intrinsics.checkNotNullParameter(pair, "$dstr$_u24__u24$starterFile");
        return ((File) pair.getSecond()) == null;
    }
}
