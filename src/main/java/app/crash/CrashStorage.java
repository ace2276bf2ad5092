package app.crash;

import java.io.File;

/** Where the crash side keeps its files (the crashes' root directory), for its other modules. */
public final class CrashStorage {
    public final CrashWatcher watcher;

    public CrashStorage(CrashWatcher watcher) {
        this.watcher = watcher;
    }

    /** The root directory, or null before the SDK has a context. */
    public File getDirectory() {
        return (File) watcher.crashDir.getValue();
    }
}
