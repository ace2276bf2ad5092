package anr.report;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipOutputStream;

import logging.InstabugLog;

// Utility class for file operations.
public final class FileUtils {

    // The SDK's own folder in the app's files directory, made when missing.
    public static File getStorageDir(Context context) {
        File dir = new File(context.getFilesDir(), "instabug");
        dir.mkdirs();
        return dir;
    }

    // Copies the bytes of a file into the given zip output stream.
    public static void copyFileToStream(File source, ZipOutputStream outputStream) {
        try {
            InputStream input = null;
            try {
                input = new FileInputStream(source);
                byte[] buffer = new byte[2048]; // 2 KiB

                int bytesRead;
                // read returns -1 at end of stream. The zip stream stays open for further entries.
                while ((bytesRead = input.read(buffer)) >= 0) {
                    outputStream.write(buffer, 0, bytesRead);
                }
            } catch (FileNotFoundException ex) {
                // A missing source is only logged, so the copy returns normally and nothing is
                // written.
                InstabugLog.v("IBG-Core", "FileNotFoundException: can not copy file to another stream");
            } finally {
                if (input != null) {
                    input.close();
                }
            }
        } catch (IOException ex) {
            // Other IOExceptions, including one from close, propagate unchecked without a throws
            // clause.
            throw sneakyThrow(ex);
        }
    }

    // Lists all files in a given directory and returns them as a list.
    public static ArrayList<File> listFilesAsList(File directory) {
        File[] files = directory.listFiles();
        // A null listing yields an empty list; copying into ArrayList makes the result mutable.
        List<File> fileList = files != null ? Arrays.asList(files) : new ArrayList<>();
        return new ArrayList<>(fileList);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred unchecked at the call site and the cast is erased, so the original
        // exception propagates unchanged.
        throw (T) thrown;
    }
}
