/*
 * Specializes BaseHolder for EncryptionState values and adds a public static instance field.
 */
package encryption;

import base.BaseHolder;

public final class EncryptionStateHolder extends BaseHolder<EncryptionState> {
    public static EncryptionStateHolder instance;
}
