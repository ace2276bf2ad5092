package com.instabug.library.util;

import cache.AssetCache;

/** An image of the asset cache loaded for a bitmap callback (anr.report.AssetTask's type 0). */
public final class ImageSource implements AssetCache.ContentHolder {
    public final BitmapUtils.OnBitmapReady callback;

    public ImageSource(BitmapUtils.OnBitmapReady callback) {
        this.callback = callback;
    }
}
