/*
 * Kotlin property reference to a crash storage's file directory; each get reads the directory from
 * the bound receiver at call time, not at construction.
 */
package app.termination.migration;

import app.crash.CrashStorage;
import kotlin.jvm.internal.PropertyReference0Impl;

public final class FileDirectoryProperty extends PropertyReference0Impl {
    public FileDirectoryProperty(CrashStorage crashStorage) {
        super(crashStorage, CrashStorage.class, "fileDirectory", "getFileDirectory()Ljava/io/File;", 0);
    }

    @Override
    public final Object get() {
        return ((CrashStorage) this.receiver).getDirectory();
    }
}
