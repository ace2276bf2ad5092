package attributes;

import android.database.Cursor;
import android.telephony.PhoneNumberUtils;

import database.DatabaseProvider;
import user.SessionIdProvider;

/** The user's phone number, kept among the user's attributes under "phone". */
public final class UserAttributesDao {
    private UserAttributesDao() {
    }

    public static String formatPhoneNumber(String phone) {
        return PhoneNumberUtils.normalizeNumber(phone);
    }

    public static String getPhoneNumber() {
        DatabaseProvider provider = DatabaseProvider.getInstance();
        if (provider == null) {
            return null;
        }
        try (Cursor cursor = provider.openDatabase().query("user_attributes_table", new String[]{"value"}, "key = ? AND uuid = ?", new String[]{"phone", SessionIdProvider.getUUID()})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
