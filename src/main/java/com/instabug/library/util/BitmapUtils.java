package com.instabug.library.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

import logging.InstabugLog;

/**
 * Bitmap loading of the SDK.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** Told when a bitmap has loaded, or could not be. */
    public interface OnBitmapReady {
        void onBitmapReady(Bitmap bitmap);

        void onBitmapFailedToLoad();
    }

    /** Told of the uri a bitmap was saved to, or why it could not be. */
    public interface UriCallback {
        void onSuccess(android.net.Uri uri);

        void onError(Throwable error);
    }

    /**
     * Loads the image at url (a remote address or a file's) on the calling thread, which must not
     * be the main one, and hands it to the listener.
     */
    public static void f(Context context, String url, OnBitmapReady listener) {
        Bitmap bitmap = null;
        try (InputStream in = new URL(url).openStream()) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            InstabugLog.w("IBG-Core", "Loading the image " + url + " failed", e);
        }
        if (bitmap != null) {
            listener.onBitmapReady(bitmap);
        } else {
            listener.onBitmapFailedToLoad();
        }
    }

    /** Loads the cached file's image, on the calling thread, for the listener. */
    public static void loadBitmap(core.model.AttachmentRef file, OnBitmapReady listener) {
        f(null, file.file.toURI().toString(), listener);
    }
}
