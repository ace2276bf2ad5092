package app.api;

import app.threads.BackgroundExecutor;
import commands.StateCommand;
import logging.InstabugLog;

/**
 * Represents a command to set a user attribute within the Instabug SDK.
 * Implements the {@link StateCommand} interface for run functionality.
 */
public final class UserAttributeSetter implements StateCommand {

    public final String key;
    public final String value;

    /**
     * Constructs an instance of the UserAttributeSetter with the specified value.
     *
     * @param value The value of the user attribute to set.
     */
    public UserAttributeSetter(String value) {
        this.key = "id"; // Set default key to "id"
        this.value = value;
    }

    /**
     * Executes the command to set the user attribute within the Instabug SDK.
     * Schedules the provided key-value on a background executor.
     */
    @Override
    public final void run() {
        // The attribute is scheduled only when the SDK instance exists. The debug line is logged
        // either way.
        if (Instabug.getInstance() != null) {
            // The write happens later on the core executor, so it is not applied yet when run()
            // returns.
            BackgroundExecutor.getCoreExecutor().execute(new SetUserAttributeTask(key, value));
        }
        InstabugLog.debug("IBG-Core", "setUserAttribute");
    }
}
