/*
 * Lazily opens the minimal crash preferences file.
 */
package crash.state;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharedPreferencesSupplier extends Lambda implements Function0 {
    public final CrashPrefs crashPrefs;

    public SharedPreferencesSupplier(CrashPrefs crashPrefs) {
        super(0);
        this.crashPrefs = crashPrefs;
    }

    @Override
    public final Object invoke() {
        // Mode 0 is Context.MODE_PRIVATE. The file is opened once, on the first read of the lazy
        // value.
        return this.crashPrefs.context.getSharedPreferences("instabug_crash_minimal", 0);
    }
}
