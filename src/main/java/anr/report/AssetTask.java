/*
 * Runs one of two asset jobs chosen by the type code: type 0 hands the target to
 * BitmapUtils.loadBitmap with the image source's callback, and any other value records the target
 * file's path for an announcement asset in the database and then notifies the wrapper's observer.
 * The source is cast according to the type, so a type that does not match the holder's real class
 * fails with ClassCastException. The database write runs inside a transaction while holding the
 * AssetStore class lock.
 */
package anr.report;

import android.content.ContentValues;

import app.surveys.db.AnnouncementAsset;
import app.surveys.db.AssetStore;
import app.surveys.db.AssetWrapper;
import assets.AssetLoader.AssetObserver;
import cache.AssetCache.ContentHolder;
import callbacks.AssetListener;
import com.instabug.library.util.BitmapUtils;
import com.instabug.library.util.ImageSource;
import database.DatabaseProvider;
import database.SqlDatabase;
import core.model.AttachmentRef;

public final class AssetTask implements Runnable {
    public final int type;
    public final ContentHolder source;
    public final AttachmentRef target;

    public AssetTask(ContentHolder source, AttachmentRef target, int type) {
        this.type = type;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            // Only type 0 treats the source as an ImageSource; every other value goes to the
            // default branch and treats it as an AssetWrapper.
            case 0:
                BitmapUtils.loadBitmap(this.target, ((ImageSource) source).callback);
                return;

            default:
                AnnouncementAsset announcementAsset = ((AssetWrapper) source).announcementAsset;
                long itemId = announcementAsset.itemId;
                long assetId = announcementAsset.asset.id;
                // The row stores the asset id, the owning item id and this absolute-or-relative
                // file path exactly as the target holds it.
                String path = this.target.file.getPath();
                // Inserts the asset row; when the insert fails the store handles the existing row instead.
                synchronized (AssetStore.class) {
                    SqlDatabase database = DatabaseProvider.getInstance().openDatabase();
                    database.beginTransaction();
                    ContentValues values = new ContentValues();
                    values.put("asset_id", Long.valueOf(assetId));
                    values.put("announcement_item_id", Long.valueOf(itemId));
                    values.put("asset_path", path);
                    if (database.insert("announcement_assets_table", values) == -1L) {
                        AssetStore.updateAsset(itemId, assetId, path);
                    }
                    database.setTransactionSuccessful();
                    database.endTransaction();
                    synchronized (database) {}
                }
                // The observer is told only after the lock is released, with onAssetReady for the
                // target first and onComplete second.
                AssetListener listener = ((AssetWrapper) source).listener;
                ((AssetObserver) listener).onAssetReady(this.target);
                ((AssetObserver) ((AssetWrapper) source).listener).onComplete();
                return;
        }
    }
}
