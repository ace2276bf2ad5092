/*
 * Keeps one value under a fixed key as a Kotlin read-write property delegate. Subclasses supply
 * the SharedPreferences through getPreferences, which both getValue and setValue call on every
 * access. getValue picks its typed getter from the default's runtime type. setValue picks its
 * putter from the written value's own type.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.Set;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * A value kept under one key of a preferences file, read and written as a property; the type of
 * the default value decides how it is stored. Without preferences the default is read and writes
 * are dropped.
 */
public abstract class PreferencesBase implements ReadWriteProperty<Object, Object> {
    public final String key;
    private final Object fallback;

    public PreferencesBase(String key, Object defaultValue) {
        this.key = key;
        this.fallback = defaultValue;
    }

    public abstract SharedPreferences getPreferences();

    @Override
    public Object getValue(Object thisRef, KProperty<?> property) {
        SharedPreferences prefs = getPreferences();
        if (prefs == null) {
            return fallback;
        }
        if (fallback instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) fallback);
        } else if (fallback instanceof Integer) {
            return prefs.getInt(key, (Integer) fallback);
        } else if (fallback instanceof Long) {
            return prefs.getLong(key, (Long) fallback);
        } else if (fallback instanceof Float) {
            return prefs.getFloat(key, (Float) fallback);
        } else if (fallback instanceof Set) {
            return prefs.getStringSet(key, (Set<String>) fallback);
        }
        // Defaults of any other type, including a null default, fall through to the String getter.
        return prefs.getString(key, (String) fallback);
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, Object value) {
        SharedPreferences prefs = getPreferences();
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            // Any other value, including null, is written as a String; putString with null removes
            // the key.
            editor.putString(key, (String) value);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getValue right after sees the new value.
        editor.apply();
    }
}
