/*
 * A single shared callback whose no-argument invoke always returns RtlUtils.INSTANCE, so every
 * caller receives the same object.
 */
package app.session4;

import app.function.Callback;
import app.lang.BaseDialogBuilder;
import kotlin.Lazy;
import app.prefs.store.SharedPreferencesStore;

public final class SessionStateProvider extends BaseDialogBuilder implements Callback {
    public static final SessionStateProvider INSTANCE = new SessionStateProvider();

    public SessionStateProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Lazy lazyStore = SharedPreferencesStore.lazyStore;
        return RtlUtils.INSTANCE;
    }
}
