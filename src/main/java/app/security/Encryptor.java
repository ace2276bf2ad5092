package app.security;

/**
 * Another name of the SDK's value encryption {@link crypto.Encryptor}.
 */
public final class Encryptor extends crypto.Encryptor {
}
