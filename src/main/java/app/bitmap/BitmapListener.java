/*
 * Callback that is handed a ready Bitmap; extends ActivityHost.
 */
package app.bitmap;

import android.graphics.Bitmap;

import ui2.ActivityHost;

public interface BitmapListener extends ActivityHost {
    void onBitmapReady(Bitmap bitmap);
}
