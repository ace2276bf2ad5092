package settings;

import android.content.Context;
import android.content.SharedPreferences;

import app.api.AppContext;

/** The SDK's preferences ("instabug") with one editor, once the SDK has a context. */
public final class PrefsHolder {
    private static PrefsHolder instance;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;
    private final Context context;

    private PrefsHolder(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /** Another name of {@link #getInstance()}. */
    public static PrefsHolder get() {
        return getInstance();
    }

    /** Null until the SDK is built. */
    public static synchronized PrefsHolder getInstance() {
        Context context = AppContext.getContext();
        if (context == null) {
            return null;
        }
        if (instance == null || instance.context != context) {
            instance = new PrefsHolder(context);
        }
        return instance;
    }
}
