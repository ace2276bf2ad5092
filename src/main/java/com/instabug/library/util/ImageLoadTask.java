package com.instabug.library.util;

/** Saves an image for the SDK; its callback, when set, hears the saved file's uri (anr.report.UriDispatchTask). */
public final class ImageLoadTask {
    public BitmapUtils.UriCallback callback;
}
