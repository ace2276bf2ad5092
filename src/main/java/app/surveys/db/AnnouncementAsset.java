package app.surveys.db;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import app.api.AppContext;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import model.AnnouncementItem;

/**
 * One asset of an announcement: its item's url, downloaded when subscribed into the SDK's cache
 * (announcements_assets/ITEM_ID-ASSET_ID), which it emits before it completes.
 */
public class AnnouncementAsset implements ObservableOnSubscribe<File> {
    public final long itemId;
    public final AnnouncementItem asset;

    public AnnouncementAsset(long itemId, AnnouncementItem asset) {
        this.itemId = itemId;
        this.asset = asset;
    }

    @Override
    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
        Context context = AppContext.getApplicationContext();
        if (context == null) {
            emitter.onError(new IllegalStateException("The SDK has no context to keep the asset in"));
            return;
        }
        File dir = new File(context.getCacheDir(), "announcements_assets");
        dir.mkdirs();
        File file = new File(dir, itemId + "-" + asset.id);
        try (InputStream in = new URL(asset.url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        emitter.onNext(file);
        emitter.onComplete();
    }
}
