package app.chat.ui;

import android.graphics.Bitmap;

import anr.report.AnrReportCallback;

/**
 * Hands a loaded bitmap to its callback; posted to the main thread, where views may change.
 */
public final class BitmapApplier implements Runnable {
    public final AnrReportCallback callback;
    public final Bitmap bitmap;

    public BitmapApplier(AnrReportCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        callback.onImageLoaded(bitmap);
    }
}
