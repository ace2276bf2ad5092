/*
 * Holds a bitmap with its target folder and name. When run, it writes the bitmap to a .png file
 * there and reports either the file's uri or the IOException to the callback.
 */
package com.instabug.library.util;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

import firebase.instanceid.s0_2;
import storage.StorageHelper;

/** Saves a bitmap as DIRECTORY/NAME.png off the caller's thread and tells the callback. */
public final class a_2 implements Runnable {
    public final Bitmap bitmap;
    public final s0_2 callback;
    public final File directory;
    public final String name;

    public a_2(Bitmap bitmap, s0_2 callback, File directory, String name) {
        this.bitmap = bitmap;
        this.callback = callback;
        this.directory = directory;
        this.name = name;
    }

    @Override
    public void run() {
        File file = new File(directory, name + ".png");
        try {
            StorageHelper.saveBitmap(bitmap, file);
            // Reached only when saveBitmap returns without an IOException; otherwise onError gets
            // the exception and onSaved is not called.
            callback.onSaved(Uri.fromFile(file));
        } catch (IOException e) {
            callback.onError(e);
        }
    }
}
