/*
 * Reports a file attachment's age from the file's recorded creation time. When that lookup returns
 * -1, it falls back to the age the parent attachment computes.
 */
package app.logs2;

import app.attachment.FileAttachment;
import app.io.FileCreationTimes;

import com.instabug.library.util.TimeUtils;

import java.io.File;

public final class FileAgeTracker extends FileAttachment {
    public FileAgeTracker(File file) {
        super(file);
    }

    @Override
    public final long getAgeMillis() {
        long creationTime = FileCreationTimes.getCreationTime(this.file);
        return creationTime == -1 ? super.getAgeMillis() : TimeUtils.currentTimeMillis() - creationTime;
    }
}
