package app.io;

import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;

/**
 * When a file was made, where the device can tell.
 */
public final class FileCreationTimes {
    private FileCreationTimes() {
    }

    /** The creation time in ms, or -1 where it can't be read (a missing file, or before API 26). */
    public static long getCreationTime(File file) {
        if (Build.VERSION.SDK_INT < 26 || !file.exists()) {
            return -1;
        }
        try {
            return Files.readAttributes(file.toPath(), BasicFileAttributes.class).creationTime().toMillis();
        } catch (IOException | UnsupportedOperationException e) {
            return -1;
        }
    }
}
