package attributes;

import android.content.ContentValues;

import core.model.UserAttribute;
import database.DatabaseProvider;
import database.SqlDatabase;

/**
 * Rows of the SDK's user_attributes_table, one for each key of each user.
 */
public final class UserAttributesDao {
    private UserAttributesDao() {
    }

    public static ContentValues toContentValues(UserAttribute attribute) {
        ContentValues values = new ContentValues();
        values.put("key", attribute.key);
        values.put("value", attribute.value);
        values.put("uuid", attribute.uuid);
        values.put("is_anonymous", attribute.isAnonymous ? 1 : 0);
        values.put("type", attribute.type);
        return values;
    }

    /** Writes the attribute over the user's row for its key. */
    public static void insertAttribute(UserAttribute attribute) {
        SqlDatabase database = DatabaseProvider.getInstance().openDatabase();
        database.update("user_attributes_table", toContentValues(attribute), "key = ? AND uuid = ?",
                new String[]{attribute.key, attribute.uuid});
    }
}
