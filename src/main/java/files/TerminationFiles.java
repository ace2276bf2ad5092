package files;

import java.io.File;
import java.io.IOException;

import app.render.FileRenamer;

/**
 * The app-termination module's files in a session's crash directory. Its detection directory
 * ("trm") holds the session's state marker ("-fg" or "-bg" after the time it was written) and the
 * detection of how the session ended, named "-fg-osd" or "-bg-osd" and the time the OS gave; once
 * validated the detection is "TIME-vld". A marker on a file is part of its name; a marker on a
 * directory is an empty file of that name inside it (a session dir marked "-mig" is migrated).
 */
public final class TerminationFiles {
    private TerminationFiles() {
    }

    public static File detectionDirOf(File sessionDir) {
        return new File(sessionDir, "trm");
    }

    /** The session's validated detection, or null. */
    public static File findValidatedDetection(File sessionDir) {
        File[] files = detectionDirOf(sessionDir).listFiles((dir, name) -> name.endsWith("-vld"));
        return files == null || files.length == 0 ? null : files[0];
    }

    public static boolean hasMarker(File dir, String marker) {
        return new File(dir, marker).exists();
    }

    public static void addMarker(File file, String marker) throws IOException {
        if (file.isDirectory()) {
            new File(file, marker).createNewFile();
        } else {
            FileRenamer.rename(file, file.getName() + marker);
        }
    }

    public static void removeMarker(File file, String marker) {
        if (file.isDirectory()) {
            new File(file, marker).delete();
        } else {
            FileRenamer.rename(file, file.getName().replace(marker, ""));
        }
    }
}
