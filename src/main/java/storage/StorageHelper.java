package storage;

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
}
