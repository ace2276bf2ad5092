/*
 * Acts as the final map step of keepRecentCrashes, keeping only the directory File from each
 * (directory, marker) Pair for the returned list.
 */
package app.crash;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

import java.io.File;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DirExtractor extends Lambda implements Function1 {
    public static final DirExtractor instance = new DirExtractor();

    public DirExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Pair pair = (Pair) value;
        Intrinsics.checkNotNullParameter(pair, "$dstr$dir$_u24__u24");
        return (File) pair.getFirst();
    }
}
