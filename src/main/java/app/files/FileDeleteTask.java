/*
 * Deletes the local file named by a Uri's path. This happens either inline through execute or on a
 * background executor through deleteAsync, which wraps this task in a DeleteTask that reports to a
 * callback.
 */
package app.files;

import android.net.Uri;

import java.io.File;

import app.threads.BackgroundExecutor;

public final class FileDeleteTask implements Task {
    public final Uri uri;

    public FileDeleteTask(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Object execute(Object object) {
        return this.execute((Void)object);
    }

    public boolean deleteFile() {
        boolean canDelete;
        // The result stays false when the Uri or its path is null; otherwise it is whatever
        // File.delete returns, which is false when nothing was removed.
        boolean result = canDelete = false;
        if (this.uri != null) {
            boolean pathAvailable = this.uri.getPath() != null;
            result = canDelete;
            if (pathAvailable) {
                result = new File(this.uri.getPath()).delete();
            }
        }
        return result;
    }

    public boolean execute(Void input) {
        // Holding the instance lock stops two execute calls on the same task from deleting at the
        // same time.
        synchronized (this) {
            boolean deleted = this.deleteFile();
            return deleted;
        }
    }

    public void deleteAsync(TaskCallback taskCallback) {
        BackgroundExecutor.execute(new DeleteTask(this, taskCallback));
    }
}
