/*
 * Supplies the factory that ProviderHolder's lazy value calls to build a PrefsStore from the app
 * Context.
 */
package app.session3;

import android.content.Context;

import app.api.AppContext;
import app.prefs2.PrefsStore;
import kotlin.jvm.internal.Lambda;

public final class StorageProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final StorageProvider instance = new StorageProvider();

    @Override
    public final Object invoke() {
        // Returns null while AppContext has no Context, and the default Kotlin lazy then keeps
        // that null.
        Context context = AppContext.getContext();
        return context != null ? new PrefsStore(context) : null;
    }

    public StorageProvider() {
        super(0);
    }
}
