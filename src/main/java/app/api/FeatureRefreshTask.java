/*
 * Refreshes session and cached results. It runs the owner's session manager through prepare,
 * update and commit in that order, then asks the shared results repository to refresh with the
 * default filter.
 */
package app.api;

import app.filters.ResultFilter;
import app.prefs.store.SharedPreferencesStore;
import app.results.CachedResultsRepo;

public final class FeatureRefreshTask implements Runnable {

    public final SdkEventListener owner;

    public FeatureRefreshTask(SdkEventListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SessionManager sessionManager = owner.sdk.sessionManager;
        sessionManager.prepare();
        sessionManager.update();
        sessionManager.commit();
        kotlin.Lazy lazyStore = SharedPreferencesStore.lazyStore;
        CachedResultsRepo.instance.refresh(ResultFilter.defaultFilter);
    }
}
