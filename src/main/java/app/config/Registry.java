package app.config;

import kotlin.Lazy;
import kotlin.Pair;

import crash.state.CrashStore;

/** The crash side's preference-backed settings. */
public final class Registry {
    /** The crash preferences ("instabug_crash") of the crash store, null before the SDK has a context. */
    public static final Lazy configLazy = new Lazy() {
        @Override
        public Object getValue() {
            CrashStore store = CrashStore.getInstance();
            return store == null ? null : store.prefs;
        }

        @Override
        public boolean isInitialized() {
            return CrashStore.getInstance() != null;
        }
    };

    private Registry() {
    }

    public static PreferenceDelegate create(Pair<String, Object> key) {
        return new PreferenceDelegate(key);
    }
}
