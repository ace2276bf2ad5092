package anr.report;

/**
 * The SDK's holder of deprecated-API notices, made on the first build that recorded one.
 */
public final class LaunchTraceHelper {
    public static volatile LaunchTraceHelper instance;
}
