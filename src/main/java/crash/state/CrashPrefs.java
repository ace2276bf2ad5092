/*
 * Gives lazy access to a separate private crash preferences file and exposes a setter for the
 * early-capture flag. The preferences are opened on first use, and one editor made from them is
 * then reused for every write.
 */
package crash.state;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class CrashPrefs {
    public final Context context;
    public final Lazy editor;
    public final Lazy sharedPreferences;

    public CrashPrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        SharedPreferencesSupplier sharedPreferencesSupplier = new SharedPreferencesSupplier(this);
        // Neither lazy value runs until first read. Reading the editor also opens the preferences,
        // because its supplier reads them first.
        this.sharedPreferences = LazyKt.lazy(sharedPreferencesSupplier);
        EditorSupplier editorSupplier = new EditorSupplier(this);
        this.editor = LazyKt.lazy(editorSupplier);
    }

    /**
     * Writes through the shared lazy editor, and apply() commits asynchronously, so a read made
     * right after may not yet see the change.
     */
    public final void setEarlyCaptureEnabled(boolean enabled) {
        Object value = this.editor.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-editor>(...)");
        ((SharedPreferences.Editor) value).putBoolean("an_crash_early_capture", enabled).apply();
    }
}
