/*
 * Writes UserAttribute objects to user_attributes_table and reads the phone attribute back.
 * toContentValues turns a model into a row and is used by both the insert and the update path.
 * insertAll tries a plain insert first and falls back to insertAttribute, which updates the row
 * matched by key and uuid. Every row of insertAll is written inside one transaction.
 */
package attributes;

import android.content.ContentValues;
import android.database.Cursor;
import android.telephony.PhoneNumberUtils;

import core.model.UserAttribute;
import database.DatabaseProvider;
import database.SqlDatabase;
import user.SessionIdProvider;

/**
 * Rows of the SDK's user_attributes_table, one for each key of each user; the user's phone number
 * is the attribute "phone".
 */
public final class UserAttributesDao {
    private UserAttributesDao() {
    }

    public static ContentValues toContentValues(UserAttribute attribute) {
        ContentValues values = new ContentValues();
        values.put("key", attribute.key);
        values.put("value", attribute.value);
        values.put("uuid", attribute.uuid);
        // The boolean is stored as 1 or 0.
        values.put("is_anonymous", attribute.isAnonymous ? 1 : 0);
        values.put("type", attribute.type);
        return values;
    }

    /** Writes the attribute over the user's row for its key. */
    public static void insertAttribute(UserAttribute attribute) {
        SqlDatabase database = DatabaseProvider.getInstance().openDatabase();
        // This is only an update: when no row has this key and uuid, nothing is written.
        database.update("user_attributes_table", toContentValues(attribute), "key = ? AND uuid = ?",
                new String[]{attribute.key, attribute.uuid});
    }

    /** Adds the attributes in one transaction; an attribute whose row exists is written over it. */
    public static void insertAll(java.util.List<UserAttribute> attributes) {
        SqlDatabase database = DatabaseProvider.getInstance().openDatabase();
        database.beginTransaction();
        try {
            for (UserAttribute attribute : attributes) {
                // A result of -1 is taken as a failed insert, for example because a row already
                // exists, and that row is then updated instead.
                if (database.insert("user_attributes_table", toContentValues(attribute)) == -1L) {
                    insertAttribute(attribute);
                }
            }
            // If any row throws first, this line is skipped, so endTransaction rolls back the
            // whole batch.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public static String formatPhoneNumber(String phone) {
        // Android's normalizeNumber strips separators such as spaces and dashes.
        return PhoneNumberUtils.normalizeNumber(phone);
    }

    public static String getPhoneNumber() {
        DatabaseProvider provider = DatabaseProvider.getInstance();
        // Returns null before the database provider exists.
        if (provider == null) {
            return null;
        }
        try (Cursor cursor = provider.openDatabase().query("user_attributes_table", new String[]{"value"}, "key = ? AND uuid = ?", new String[]{"phone", SessionIdProvider.getUUID()})) {
            // Returns null when the current uuid has no phone row.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
