package attributes;

import app.action.InsertUserAttributeAction;
import core.model.UserAttribute;
import user.SessionIdProvider;

/**
 * The public user-attribute calls of the SDK (see app.api.SetUserAttributeTask): an attribute
 * belongs to the current user, anonymous until one is identified.
 */
public final class UserAttributes {
    private UserAttributes() {
    }

    /** 1 for a key that can't be stored (null or blank), else 0. */
    public static int checkKey(String key) {
        return key == null || key.trim().isEmpty() ? 1 : 0;
    }

    /** Stores the value under the key for the current user; called on the SDK's core executor. */
    public static void setAttribute(String key, String value) {
        UserAttribute attribute = new UserAttribute(key, value, SessionIdProvider.getUserUuid(),
                !SessionIdProvider.isLoggedIn(), 0);
        new InsertUserAttributeAction(attribute).run();
    }
}
