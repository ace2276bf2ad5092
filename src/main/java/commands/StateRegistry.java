package commands;

/**
 * Runs the SDK's state changes (enable, disable …) asked for through its public API, logging the
 * API name when one fails.
 */
public final class StateRegistry {
    private StateRegistry() {
    }

    public static void execute(Runnable command, String apiName) {
        try {
            command.run();
        } catch (RuntimeException e) {
            logging.InstabugLog.e("IBG-Core", apiName + " failed", e);
        }
    }
}
