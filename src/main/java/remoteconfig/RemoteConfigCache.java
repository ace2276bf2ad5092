package remoteconfig;

/**
 * Drops the remote report categories that no longer match a category.
 */
public final class RemoteConfigCache {
    private RemoteConfigCache() {
    }

    public static void clear() {
        RemoteConfigStore store = RemoteConfigStore.getInstance();
        if (store != null) {
            store.prefs.edit().remove("ib_remote_report_categories").apply();
        }
    }
}
