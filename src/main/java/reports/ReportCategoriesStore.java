package reports;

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
        RemoteConfigStore store = RemoteConfigStore.getInstance();
        if (store == null) {
            return;
        }
        if (json == null) {
            store.prefs.edit().remove("ib_remote_report_categories").apply();
        } else {
            store.prefs.edit().putString("ib_remote_report_categories", json).apply();
        }
    }
}
