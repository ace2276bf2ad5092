package app.attachment;

import com.instabug.library.util.TimeUtils;

import java.io.File;

/**
 * A file on the device that a report can carry; its age counts from its last change.
 */
public class FileAttachment {
    public final File file;

    public FileAttachment(File file) {
        this.file = file;
    }

    public long getAgeMillis() {
        return TimeUtils.currentTimeMillis() - file.lastModified();
    }
}
