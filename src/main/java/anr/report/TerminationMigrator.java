package anr.report;

import android.graphics.Bitmap;

/**
 * Takes a bitmap once it is ready (app.chat2.MultiTaskRunnable hands it on off the thread that made it).
 */
public interface TerminationMigrator {
    void handleBitmap(Bitmap bitmap);
}
