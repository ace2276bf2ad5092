/*
 * Holds one SQL argument value and converts a list of them into the String array that a query
 * binds, encrypting each value unless it opts out or the encryption feature was off when it was
 * created.
 */
package app.database;

import java.util.List;

import app.api.Feature;
import app.api.FeatureFlags;
import app.security.Encryptor;

public final class QueryArgument {
    public final String value;
    public final boolean skipEncryption;
    public final boolean encryptionEnabled;

    public QueryArgument(String value, boolean skipEncryption) {
        this.value = value;
        this.skipEncryption = skipEncryption;
        // The flag is read once at construction, so later flag changes do not affect arguments
        // that already exist.
        this.encryptionEnabled = FeatureFlags.getEncryptionState() == Feature.FeatureState.ENABLED;
    }

    public static String[] toStringArray(List<QueryArgument> list) {
        if (list == null) {
            // A null list gives an empty array, so the query binds no arguments.
            return new String[0];
        }
        String[] array = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // Null entries leave their slot null, so [a, null] becomes [a or its encrypted form,
            // null].
            if (list.get(i) != null) {
                QueryArgument queryArgument = list.get(i);
                // Encrypt the argument when encryption is enabled, unless it opts out
                array[i] = (!queryArgument.skipEncryption && queryArgument.encryptionEnabled) ? Encryptor.encrypt(2, queryArgument.value) : queryArgument.value;
            }
        }
        return array;
    }
}
