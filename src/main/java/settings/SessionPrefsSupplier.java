package settings;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The editor of the SDK's "instabug" preferences, made on first use.
 */
public final class SessionPrefsSupplier {
    public final Lazy<SharedPreferences.Editor> editor;

    public SessionPrefsSupplier(Context context) {
        this.editor = LazyKt.lazy(() -> context.getSharedPreferences("instabug", Context.MODE_PRIVATE).edit());
    }
}
