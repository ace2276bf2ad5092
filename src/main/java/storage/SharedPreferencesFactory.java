package storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Proxy;

import preferences.SharedPreferences2;
import preferences.SharedPreferencesEditor;

/**
 * Hands out the SDK's preferences files.
 */
public final class SharedPreferencesFactory {
    private SharedPreferencesFactory() {
    }

    /** The named preferences file, or null without a context; its edit() is a SharedPreferencesEditor. */
    public static SharedPreferences2 getSharedPreferences(Context context, String name) {
        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return (SharedPreferences2) Proxy.newProxyInstance(SharedPreferences2.class.getClassLoader(),
                new Class<?>[]{SharedPreferences2.class}, (proxy, method, args) -> {
                    Object result = method.invoke(prefs, args);
                    if (!method.getName().equals("edit")) {
                        return result;
                    }
                    return Proxy.newProxyInstance(SharedPreferencesEditor.class.getClassLoader(),
                            new Class<?>[]{SharedPreferencesEditor.class}, (editorProxy, editorMethod, editorArgs) -> {
                                Object edited = editorMethod.invoke(result, editorArgs);
                                // The editor's own chained calls return this editor.
                                return edited == result ? editorProxy : edited;
                            });
                });
    }
}
