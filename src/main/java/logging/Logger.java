package logging;

/**
 * Another name of the SDK's logger {@link logging.InstabugLog}; its static methods are inherited.
 */
public final class Logger extends logging.InstabugLog {
}
