package core.model;

/**
 * One user attribute as the SDK stores it (user_attributes_table): the user it belongs to,
 * whether that user was anonymous when it was set, and its type.
 */
public final class UserAttribute {
    public final String key;
    public final String value;
    public final String uuid;
    public final boolean isAnonymous;
    public final int type;

    public UserAttribute(String key, String value, String uuid, boolean isAnonymous, int type) {
        this.key = key;
        this.value = value;
        this.uuid = uuid;
        this.isAnonymous = isAnonymous;
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
