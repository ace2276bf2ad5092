/*
 * Holds a mutable type label and string value; toString renders them as "type: <type>, value:
 * <value>".
 */
package encryption;

public final class EncryptionState {
    public String value;
    public String type;

    public EncryptionState(String type, String value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("type: ");
        builder.append(this.type);
        builder.append(", value: ");
        builder.append(this.value);
        return builder.toString();
    }

    /**
     * The no-argument form starts with an empty value and the type label encryption_state.
     */
    public EncryptionState() {
        value = "";
        type = "encryption_state";
    }
}
