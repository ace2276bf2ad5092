package com.instabug.library.util;

/** Waits for a bitmap saved to a file and tells its callback the file's uri (anr.report.UriLoadTask). */
public final class UriLoadListener {
    public final BitmapUtils.UriCallback callback;

    public UriLoadListener(BitmapUtils.UriCallback callback) {
        this.callback = callback;
    }
}
