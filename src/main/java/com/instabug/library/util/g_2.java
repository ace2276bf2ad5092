package com.instabug.library.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import app.threads.BackgroundExecutor;

/**
 * Loads an image file of the device into an ImageView: the file is decoded off the main thread
 * and shown on it; a file that does not decode leaves the view as it is.
 */
public final class g_2 {
    public final ImageView imageView;

    public g_2(ImageView imageView) {
        this.imageView = imageView;
    }

    public void execute(String path) {
        BackgroundExecutor.execute(() -> {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                BackgroundExecutor.runOnUiThread(() -> imageView.setImageBitmap(bitmap));
            }
        });
    }
}
