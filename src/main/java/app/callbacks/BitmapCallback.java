/*
 * Receives the outcome of a bitmap load: the bitmap or the error.
 */
package app.callbacks;

import android.graphics.Bitmap;

public interface BitmapCallback {

    void onBitmapLoaded(Bitmap bitmap);

    void onLoadError(Throwable err);
}
