/*
 * Lazily supplies an editor for the crash preferences.
 */
package crash.state;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditorSupplier extends Lambda implements Function0 {
    public final CrashPrefs crashPrefs;

    public EditorSupplier(CrashPrefs crashPrefs) {
        super(0);
        this.crashPrefs = crashPrefs;
    }

    @Override
    public final Object invoke() {
        Object value = this.crashPrefs.sharedPreferences.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-sharedPreferences>(...)");
        return ((SharedPreferences) value).edit();
    }
}
