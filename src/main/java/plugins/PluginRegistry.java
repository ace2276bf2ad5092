package plugins;

import java.util.List;

/**
 * The plugins loaded when the SDK was built (null before that).
 */
public final class PluginRegistry {
    public static final Object LOCK = new Object();
    public static final Object lock = LOCK;
    public static volatile List<SdkPlugin> plugins;

    private PluginRegistry() {
    }

    /** Whether the plugins are loaded; logs the caller's action when they are not. */
    public static boolean isInitialized(String action) {
        if (plugins == null) {
            logging.InstabugLog.e("IBG-Core", "PluginsManager." + action + " was called before PluginsManager.init() was called");
            return false;
        }
        return true;
    }

    public static boolean isAvailable(String action) {
        return isInitialized(action);
    }

    public static <T> T getPlugin(Class<T> type) {
        synchronized (LOCK) {
            if (!isInitialized("getPlugin()")) {
                return null;
            }
            for (SdkPlugin plugin : plugins) {
                if (type.isInstance(plugin)) {
                    return type.cast(plugin);
                }
            }
            return null;
        }
    }

    public static <T> T get(Class<T> type) {
        return getPlugin(type);
    }

    public static void pause() {
        synchronized (LOCK) {
            if (isInitialized("pause()")) {
                for (SdkPlugin plugin : plugins) {
                    plugin.pause();
                }
            }
        }
    }
}
