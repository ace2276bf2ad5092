package a0;

/**
 * Another name of the SDK's logger {@link logging.InstabugLog}; its static methods are inherited.
 */
public final class InstabugLog extends logging.InstabugLog {
}
