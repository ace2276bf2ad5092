/*
 * Deletes each direct entry of a directory while keeping the directory itself, and returns the
 * entries whose delete failed. A missing path, a non-directory or a null listing gives an empty
 * list.
 */
package anr.report;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Callable;

// Task to empty a directory and return a list of undeleted files.
public final class DirectoryEmptyTask implements Callable {
    public final File directory;

    public DirectoryEmptyTask(File directory) {
        this.directory = directory;
    }

    @Override
    public final Object call() {
        ArrayList<File> notDeleted = new ArrayList<>();
        File dir = this.directory;
        if (dir.exists() && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // File.delete fails on a subdirectory that still has contents, so such
                    // subdirectories land in the list.
                    if (!file.delete()) {
                        notDeleted.add(file);
                    }
                }
            }
        }
        return notDeleted;
    }
}
