package files;

import android.content.Context;

import java.io.File;
import java.util.zip.ZipOutputStream;

/**
 * The SDK's file helpers under the name the view-hierarchy capture uses; the work is
 * {@link anr.report.FileUtils}'s.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static File getStorageDir(Context context) {
        return anr.report.FileUtils.getStorageDir(context);
    }

    /** Writes the file's bytes into the zip entry that is open. */
    public static void addFileToZip(File file, ZipOutputStream zip) {
        anr.report.FileUtils.copyFileToStream(file, zip);
    }
}
