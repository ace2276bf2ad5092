package files;

import android.content.Context;

import java.io.File;

/**
 * Where the SDK writes its log files (see logdelegate.LoggerDelegate).
 */
public final class LogFileHelper {
    private LogFileHelper() {
    }

    public static File getLogsDirectory(Context context) {
        return new File(context.getFilesDir(), "instabug_logs");
    }
}
