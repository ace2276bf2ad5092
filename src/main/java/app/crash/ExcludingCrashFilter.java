/*
 * Used by CrashWatcher.cleanup to choose which entries of the crashes directory get deleted. It
 * reads owner.directoryName on each accept call rather than copying it.
 */
package app.crash;

import java.io.File;
import java.io.FileFilter;

import kotlin.jvm.internal.Intrinsics;

/** Accepts every file when deleting all, otherwise everything except the current session's directory. */
public final class ExcludingCrashFilter implements FileFilter {
    public final boolean deleteAll;
    public final CrashWatcher owner;

    public ExcludingCrashFilter(CrashWatcher owner, boolean deleteAll) {
        this.owner = owner;
        this.deleteAll = deleteAll;
    }

    @Override
    public final boolean accept(File file) {
        CrashWatcher crashWatcher = this.owner;
        boolean deleteAll = this.deleteAll;
        Intrinsics.checkNotNullParameter(crashWatcher, "$this_runCatching");
        // A null directoryName matches no file name, so every entry is accepted then.
        return !Intrinsics.areEqual(file.getName(), crashWatcher.directoryName) || deleteAll;
    }
}
