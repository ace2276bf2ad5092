/*
 * Copies the content behind a URI into a named file in the app's attachments folder, 8 KB at a
 * time. It returns a file URI for the copy, or null when the source cannot be opened or read.
 */
package storage;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import logging.InstabugLog;

/** Copies a file the app attached into the SDK's attachments directory; null when it fails. */
public final class AttachmentFiles {
    private AttachmentFiles() {
    }

    public static Uri copy(Context context, Uri source, String name) {
        File dir = new File(context.getFilesDir(), "instabug/attachments");
        // If the folder cannot be made, opening the output stream throws an IOException and the
        // catch below returns null.
        dir.mkdirs();
        File target = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at the end of the stream, and each write copies just the bytes
            // that were read.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return Uri.fromFile(target);
        } catch (IOException e) {
            InstabugLog.e("IBG-Core", "Could not copy the attachment " + source, e);
            return null;
        }
    }
}
