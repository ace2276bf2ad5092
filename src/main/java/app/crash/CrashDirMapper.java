/*
 * Serves as the first map step of CrashWatcher.keepRecentCrashes, and its shared singleton keeps
 * no state.
 */
package app.crash;

import kotlin.collections.ArraysKt;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

import java.io.File;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/** Pairs a crash directory with its marker file, if it has one. */
public final class CrashDirMapper extends Lambda implements Function1 {
    public static final CrashDirMapper instance = new CrashDirMapper();

    public CrashDirMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        File file = (File) value;
        Intrinsics.checkNotNullParameter(file, "it");
        // listFiles returns null when the path is not a readable directory; that case and an empty
        // array both give a null second element, which later marks the directory as orphaned.
        File[] listFiles = file.listFiles(new SstFileFilter());
        return new Pair<>(file, listFiles == null ? null : ArraysKt.firstOrNull(listFiles));
    }
}
