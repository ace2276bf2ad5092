package logdelegate;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends the SDK's log lines to files/instabug_logs/sdk.log, the file that log upload sends.
 */
public final class LoggerDelegate {
    public final File file;

    public LoggerDelegate(Context context) {
        File dir = new File(context.getFilesDir(), "instabug_logs");
        this.file = new File(dir, "sdk.log");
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
