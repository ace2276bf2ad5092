/*
 * Reads and writes one preference key through the crash preferences, which Registry.configLazy
 * resolves on every access. Without preferences, reads give the default and writes are dropped.
 */
package app.config;

import android.content.SharedPreferences;

import dh.WritableProperty;
import kotlin.Pair;
import kotlin.reflect.KProperty;

/**
 * A property kept in the crash preferences under its key (a boolean or a long), its default
 * while unset.
 */
public final class PreferenceDelegate implements WritableProperty {
    public final String key;
    public final Object defaultValue;

    public PreferenceDelegate(Pair<String, Object> key) {
        this.key = key.getFirst();
        this.defaultValue = key.getSecond();
    }

    public Object getValue(Object thisRef, KProperty property) {
        SharedPreferences prefs = (SharedPreferences) Registry.configLazy.getValue();
        if (prefs == null) {
            return defaultValue;
        }
        // The default's type picks the getter, so a default that is neither Boolean nor Long fails
        // with a ClassCastException below.
        if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        }
        return prefs.getLong(key, (Long) defaultValue);
    }

    @Override
    public void setValue(Object value, KProperty property) {
        SharedPreferences prefs = (SharedPreferences) Registry.configLazy.getValue();
        if (prefs == null) {
            return;
        }
        // The written value's own type picks the setter: any non-Boolean Number is stored as a
        // long, so Integer 5 becomes 5L.
        if (value instanceof Boolean) {
            prefs.edit().putBoolean(key, (Boolean) value).apply();
        } else {
            prefs.edit().putLong(key, ((Number) value).longValue()).apply();
        }
    }
}
