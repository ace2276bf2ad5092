/*
 * Used by CrashWatcher.listCrashes so the live session directory is neither listed nor pruned.
 */
package app.crash;

import java.io.File;
import java.io.FileFilter;

import kotlin.jvm.internal.Intrinsics;

/** Accepts everything except the current session's directory. */
public final class NotNamedCrashFilter implements FileFilter {
    public final CrashWatcher owner;

    public NotNamedCrashFilter(CrashWatcher owner) {
        this.owner = owner;
    }

    @Override
    public final boolean accept(File file) {
        CrashWatcher crashWatcher = this.owner;
        Intrinsics.checkNotNullParameter(crashWatcher, "$this_runCatching");
        // While directoryName is null, every entry passes.
        return !Intrinsics.areEqual(file.getName(), crashWatcher.directoryName);
    }
}
