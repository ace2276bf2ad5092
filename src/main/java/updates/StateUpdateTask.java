package updates;

import app.api.WelcomeMessageStateSetter;

import settings.SettingsStore;

/**
 * Applies a state command off the caller's thread. Mode 1 stores the welcome message state that
 * a WelcomeMessageStateSetter carries.
 */
public final class StateUpdateTask implements Runnable {
    public final Object command;
    public final int mode;

    public StateUpdateTask(Object command, int mode) {
        this.command = command;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1) {
            SettingsStore.welcomeMessageState = ((WelcomeMessageStateSetter) command).state;
        }
    }
}
