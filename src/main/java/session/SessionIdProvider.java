package session;

/**
 * Another name of the SDK's user and session ids {@link user.SessionIdProvider}, whose static
 * methods it inherits.
 */
public final class SessionIdProvider extends user.SessionIdProvider {
}
