package storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Proxy;

import preferences.SharedPreferences2;

/**
 * Hands out the SDK's preferences files.
 */
public final class SharedPreferencesFactory {
    private SharedPreferencesFactory() {
    }

    /** The named preferences file, or null without a context. */
    public static SharedPreferences2 getSharedPreferences(Context context, String name) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return (SharedPreferences2) Proxy.newProxyInstance(SharedPreferences2.class.getClassLoader(),
                new Class<?>[]{SharedPreferences2.class}, (proxy, method, args) -> method.invoke(prefs, args));
    }
}
