package storage;

import android.content.Context;

import java.io.File;

/** A new file for a report's saved state, in the SDK's files directory. */
public final class StateFiles {
    private StateFiles() {
    }

    public static File createStateFile(Context context, String prefix) {
        File dir = new File(context.getFilesDir(), "instabug");
        dir.mkdirs();
        return new File(dir, prefix + "_" + System.currentTimeMillis() + ".txt");
    }
}
