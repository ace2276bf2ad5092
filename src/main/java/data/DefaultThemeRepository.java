/*
 * Reads the current user's custom attributes from user_attributes_table into a CachedAttributes
 * map. It selects rows whose uuid matches SessionIdProvider's UUID and keeps each key with its
 * value.
 */
package data;

import android.database.Cursor;

import core.model.CachedAttributes;
import database.DatabaseProvider;
import repository.ThemeRepository;
import user.SessionIdProvider;

/** The user's attributes as stored in user_attributes_table for the current user. */
public final class DefaultThemeRepository implements ThemeRepository {
    public CachedAttributes getCachedAttributes() {
        DatabaseProvider provider = DatabaseProvider.getInstance();
        // No provider means the SDK has no context yet; the result is then null, not an empty set
        // of attributes.
        if (provider == null) {
            return null;
        }
        CachedAttributes attributes = new CachedAttributes();
        try (Cursor cursor = provider.openDatabase().query("user_attributes_table", new String[]{"key", "value"}, "uuid = ?", new String[]{SessionIdProvider.getUUID()})) {
            while (cursor.moveToNext()) {
                // Keys repeat at most once per user, since (key, uuid) is the table's primary key.
                attributes.values.put(cursor.getString(0), cursor.getString(1));
            }
        }
        return attributes;
    }
}
