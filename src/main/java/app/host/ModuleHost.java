package app.host;

import android.content.Context;

import app.api.AppContext;
import app.settings.SettingsStore;
import kotlin.Lazy;

/**
 * What the SDK's app-termination module takes from its host: the application context and its
 * settings store.
 */
public final class ModuleHost {
    public static final ModuleHost instance = new ModuleHost();
    /** The settings store; asked for again while the SDK's context is unknown (a null is not kept). */
    public static final Lazy store = new Lazy() {
        @Override
        public Object getValue() {
            return SettingsStore.getInstance();
        }

        @Override
        public boolean isInitialized() {
            return getValue() != null;
        }
    };

    public static Context getAppContext() {
        return AppContext.getAppContext();
    }
}
