package app.host;

import android.content.Context;

import app.api.AppContext;
import app.settings.SettingsStore;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * What the SDK's app-termination module takes from its host: the application context and its
 * settings store.
 */
public final class ModuleHost {
    public static final ModuleHost instance = new ModuleHost();
    public static final Lazy store = LazyKt.lazy(SettingsStore::getInstance);

    public static Context getAppContext() {
        return AppContext.getAppContext();
    }
}
