package app.surveys.db;

import cache.AssetCache;
import callbacks.AssetListener;

/** An announcement's asset being loaded, with the listener told once its row is stored (anr.report.AssetTask). */
public final class AssetWrapper implements AssetCache.ContentHolder {
    public final AnnouncementAsset announcementAsset;
    public final AssetListener listener;

    public AssetWrapper(AnnouncementAsset announcementAsset, AssetListener listener) {
        this.announcementAsset = announcementAsset;
        this.listener = listener;
    }
}
