package storage;

import android.content.Context;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the images the SDK keeps on disk.
 */
public final class StorageHelper {
    /** Saves the bitmap as a PNG file, replacing any file already there. */
    public static void saveBitmap(Bitmap bitmap, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("could not encode " + file.getName());
            }
        }
    }

    /** The folder a report's attachments are written to, made when missing. */
    public static String getDirectoryPath(Context context) {
        File dir = new File(context.getFilesDir(), "instabug_attachments");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** A folder of that name in the attachments folder, made when missing. */
    public static File getDirectory(Context context, String name) {
        File dir = new File(getDirectoryPath(context), name);
        dir.mkdirs();
        return dir;
    }

    /** Deletes the files left in the folder (its sub-folders stay). */
    public static void cleanUp(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }
}
