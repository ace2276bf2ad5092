/*
 * Writes a string as UTF-8 to a fixed File and returns a file Uri for it; execute(Object) casts
 * its argument to Context, which write does not use. Missing parent directories are created first,
 * and an existing file is logged and then overwritten. I/O failures surface as undeclared checked
 * exceptions through sneakyThrow.
 */
package app.files;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import logging.Logger;

public final class FileWriteTask implements Task {
    public final String content;
    public final File file;

    public FileWriteTask(File file, String str) {
        this.content = str;
        this.file = file;
    }

    @Override
    public Object execute(Object object) {
        Context context = (Context)object;
        return this.write(context);
    }

    public Uri write(Context context) {
        try {
            synchronized (this) {
                File parentFile = this.file.getParentFile();
                // If mkdirs cannot create the directories, the FileOutputStream constructor below
                // throws, and that error propagates to the caller.
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                // createNewFile returns false when the file already exists; that case is only
                // logged, and writing still goes ahead.
                if (!this.file.createNewFile()) {
                    Logger.log("IBG-Core", "State file: " + this.file.getAbsolutePath() + "already exists");
                }
                OutputStreamWriter outputStreamWriter = null;
                try {
                    // Passing append=false truncates any existing content, so afterwards the file
                    // holds exactly this.content.
                    FileOutputStream fileOutputStream = new FileOutputStream(this.file, false);
                    outputStreamWriter = new OutputStreamWriter(fileOutputStream, Charset.forName("UTF8"));
                    outputStreamWriter.write(this.content);
                } catch (Throwable error) {
                    if (outputStreamWriter != null) {
                        outputStreamWriter.close();
                    }
                    throw error;
                }
                outputStreamWriter.close();
                return Uri.fromFile(this.file);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
