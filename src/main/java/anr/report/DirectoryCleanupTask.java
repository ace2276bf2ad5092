package anr.report;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class DirectoryCleanupTask implements Callable {

    public final File directory;

    public DirectoryCleanupTask(final File dir) {
        this.directory = dir;
    }

    // Performs the directory cleanup by deleting files, and returns a list of any files
    // that could not be deleted. The directory itself is deleted when nothing was left behind.
    @Override
    public final Object call() {
        ArrayList<File> notDeleted = new ArrayList<>();
        File[] files;
        File dir = this.directory;
        if (dir.exists() && dir.isDirectory() && (files = dir.listFiles()) != null) {
            // Not recursive: a non-empty subdirectory fails to delete and is returned, which also
            // keeps the directory.
            for (File file : files) {
                if (!file.delete()) {
                    notDeleted.add(file);
                }
            }
        }
        // Also reached when nothing was listed; if directory is a regular file, it is deleted
        // here.
        if (notDeleted.isEmpty()) {
            dir.delete();
        }
        return notDeleted;
    }
}
