package reports;

import remoteconfig.RemoteConfigCache;
import remoteconfig.RemoteConfigStore;

/**
 * Keeps the report categories the backend sent, as the JSON text that
 * ReportTypeBase.getRemoteSubCategories reads ("ib_remote_report_categories").
 */
public final class ReportCategoriesStore {
    private ReportCategoriesStore() {
    }

    /** Stores the categories' JSON; null forgets them. Does nothing before the SDK has a context. */
    public static void setCategories(String json) {
        if (json == null) {
            RemoteConfigCache.clear();
            return;
        }
        RemoteConfigStore store = RemoteConfigStore.getInstance();
        if (store != null) {
            store.prefs.edit().putString("ib_remote_report_categories", json).apply();
        }
    }
}
