/*
 * Turns one announcement asset into an RxJava source. Each subscribe needs the application context
 * and loads the item's url through fh.a_2. On success it runs an AssetTask with the cached file
 * and an observer that forwards its file and completion to the emitter. A load failure becomes the
 * stream's error.
 */
package app.surveys.db;

import android.content.Context;

import java.io.File;

import anr.report.AssetTask;
import app.api.AppContext;
import assets.AssetLoader;
import core.model.AttachmentRef;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import model.AnnouncementItem;

/**
 * One asset of an announcement: its item's url, downloaded when subscribed into the SDK's asset
 * cache (fh.a_2, unless held there already); its place is stored (anr.report.AssetTask), and the
 * file emitted before it completes.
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
        // Without a context there is nowhere to cache the asset, so the stream errors before any
        // load starts.
        if (context == null) {
            emitter.onError(new IllegalStateException("The SDK has no context to keep the asset in"));
            return;
        }
        AssetLoader.AssetObserver observer = new AssetLoader.AssetObserver() {
            @Override
            public void onAssetReady(AttachmentRef file) {
                emitter.onNext(file.file);
            }

            @Override
            public void onComplete() {
                emitter.onComplete();
            }
        };
        fh.a_2.b(fh.a_2.a(context, asset.url), new fh.a_2.a_3() {
            @Override
            public void a(di.a_2 cached) {
                // The wrapper pairs this asset with the observer, which is AssetTask's only route
                // back to this subscriber's emitter.
                new AssetTask(new AssetWrapper(AnnouncementAsset.this, observer), new AttachmentRef(cached.n), 1).run();
            }

            @Override
            public void b(Throwable error) {
                emitter.onError(error);
            }
        });
    }
}
