/*
 * Logs, under the "IBG-Surveys" tag, how one announcement's asset downloads go: each delivered
 * asset at verbose level, a failure at error level with its throwable, and completion at debug
 * level.
 */
package announcements;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import logging.InstabugLog;
import model.Announcement;

/**
 * Hears the downloads of one announcement's assets (events2.CoreUtils.downloadAnnouncementAssets)
 * and logs how they ended.
 */
public class AnnouncementAssetsObserver implements Observer<Object> {
    /**
     * Read only for its title, which names the announcement in the failure and completion logs.
     */
    public final Announcement announcement;

    public AnnouncementAssetsObserver(Announcement announcement) {
        this.announcement = announcement;
    }

    /**
     * The disposable is not kept, so this observer cannot cancel the download.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object asset) {
        InstabugLog.v("IBG-Surveys", "announcement asset downloaded: " + asset);
    }

    @Override
    public void onError(Throwable error) {
        InstabugLog.e("IBG-Surveys", "downloading the assets of announcement " + announcement.title + " failed", error);
    }

    @Override
    public void onComplete() {
        InstabugLog.d("IBG-Surveys", "assets of announcement " + announcement.title + " downloaded");
    }
}
