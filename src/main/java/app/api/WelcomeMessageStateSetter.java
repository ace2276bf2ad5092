/*
 * A command that queues a background StateUpdateTask to apply a welcome-message state. Built
 * without an argument, it uses DISABLED.
 */
package app.api;

import app.threads.BackgroundExecutor;
import commands.StateCommand;
import logging.InstabugLog;
import onboarding.WelcomeMessageState;
import updates.StateUpdateTask;

/**
 * Represents a command that can be run to set the WelcomeMessageState of SDK
 */
public final class WelcomeMessageStateSetter implements StateCommand {

    public final WelcomeMessageState state;

    public WelcomeMessageStateSetter() {
        this(WelcomeMessageState.DISABLED);
    }

    public WelcomeMessageStateSetter(WelcomeMessageState state) {
        this.state = state;
    }

    /**
     * Executes the command
     */
    @Override
    public final void run() {
        // Only the explicit constructor can supply null. In that case nothing is queued and the
        // error is logged instead.
        if (state != null) {
            BackgroundExecutor.submitInBackground(new StateUpdateTask(this, 1));
        }else {
            InstabugLog.error("IBG-Core", "welcomeMessageState object passed to Instabug.setWelcomeMessageState() is null");
        }
    }

}
