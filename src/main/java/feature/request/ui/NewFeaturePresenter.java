/*
 * Presenter that hands its view to WeakPresenter and starts a SyncTask on the background executor
 * as soon as it is constructed.
 */
package feature.request.ui;

import java.lang.ref.WeakReference;

import ui2.WeakPresenter;
import tasks.SyncTask;
import app.threads.BackgroundExecutor;

public final class NewFeaturePresenter extends WeakPresenter {
    public volatile String pendingMessage = null;
    /**
     * Initialized after super(view) returns, so it holds whatever viewRef refers to at that
     * moment.
     */
    public final NewFeatureView view = (NewFeatureView) ((WeakReference) viewRef).get();

    public NewFeaturePresenter(NewFeatureView view) {
        super(view);
        BackgroundExecutor.execute(new SyncTask(this, 1));
    }
}
