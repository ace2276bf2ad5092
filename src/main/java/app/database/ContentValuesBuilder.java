/*
 * Gathers column values in a map and turns them into ContentValues for an insert. Each value goes
 * through Encryptor.encrypt when the encryption feature flag was ENABLED at construction, unless
 * the caller sets skipEncryption. Numbers are stored as decimal strings, and toContentValues turns
 * every value into a String, so each column is written as text.
 */
package app.database;

import android.content.ContentValues;

import app.api.Feature;
import app.api.FeatureFlags;

import crypto.Encryptor;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects column values before inserting them in the DB, encrypting them when database encryption is enabled.
 */
public final class ContentValuesBuilder {
    /**
     * Keyed by column name; putting the same key twice overwrites the earlier value.
     */
    public final HashMap<String, Object> values;

    /**
     * Read once in the constructor, so a builder that already exists ignores later changes to the
     * flag.
     */
    public final boolean encrypted;

    public ContentValuesBuilder() {
        values =  new HashMap<>();
        FeatureFlags.getInstance();
        encrypted = FeatureFlags.getEncryptionState() == Feature.FeatureState.ENABLED;
    }

    public void putString(String key, String value, boolean skipEncryption) {
        if (skipEncryption || !encrypted) {
            values.put(key, value == null ? null : value);
        } else {
            // Unlike putLong and putInt, a null string is passed to Encryptor.encrypt here instead
            // of being kept as null.
            values.put(key, Encryptor.encrypt(2, value));
        }
    }

    public void putLong(String key, Long value, boolean skipEncryption) {
        if (skipEncryption || !encrypted) {
            // Example: 42L is stored as "42", and null stays null so toContentValues later leaves
            // the column out.
            values.put(key, value == null ? null : String.valueOf(value));
        } else {
            values.put(key, value == null ? null : Encryptor.encrypt(2, String.valueOf(value)));
        }
    }

    public void putInt(String key, Integer value, boolean skipEncryption) {
        if (skipEncryption || !encrypted) {
            values.put(key, value == null ? null : String.valueOf(value));
        } else {
            values.put(key, value == null ? null : Encryptor.encrypt(2, String.valueOf(value)));
        }
    }

    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            // A null entry is left out of the ContentValues entirely rather than written as an
            // explicit NULL.
            if (entry.getValue() != null) {
                contentValues.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return contentValues;
    }
}
