/*
 * Accepts names ending in "-sst", case-sensitively; CrashDirMapper uses it to find a directory's
 * marker.
 */
package app.crash;

import java.io.File;
import java.io.FileFilter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class SstFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "file.name");
        return StringsKt.endsWith(name, "-sst", false);
    }
}
