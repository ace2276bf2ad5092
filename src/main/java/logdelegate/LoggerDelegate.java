package logdelegate;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends the SDK's log lines to the SDK's logs directory (files.LogFileHelper), whose files log
 * upload sends.
 */
public final class LoggerDelegate {
    public final File file;

    public LoggerDelegate(Context context) {
        this.file = new File(files.LogFileHelper.getLogsDirectory(context), "sdk.log");
    }

    public synchronized void append(int priority, String tag, String message) {
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(System.currentTimeMillis() + " " + priority + " " + tag + ": " + message + "\n");
            }
        } catch (IOException ignored) {
            // Logging never fails its caller.
        }
    }
}
