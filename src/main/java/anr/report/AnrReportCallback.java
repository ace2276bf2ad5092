package anr.report;

import android.graphics.Bitmap;

/**
 * Hears how loading one image ended.
 */
public interface AnrReportCallback {
    void onImageLoaded(Bitmap bitmap);

    void onBitmapFailedToLoad();
}
