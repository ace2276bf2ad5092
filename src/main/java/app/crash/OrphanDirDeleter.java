/*
 * Runs through onEach in keepRecentCrashes, before the null-marker filter. It recursively deletes
 * any directory whose Pair has no marker and passes every Pair on unchanged.
 */
package app.crash;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.io.FilesKt;

import java.io.File;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class OrphanDirDeleter extends Lambda implements Function1 {
    public static final OrphanDirDeleter instance = new OrphanDirDeleter();

    public OrphanDirDeleter() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Pair pair = (Pair) value;
        Intrinsics.checkNotNullParameter(pair, "$dstr$dir$starterFile");
        File file = (File) pair.getFirst();
        if (((File) pair.getSecond()) == null) {
            // The boolean result of deleteRecursively is ignored.
            FilesKt.deleteRecursively(file);
        }
        return Unit.INSTANCE;
    }
}
