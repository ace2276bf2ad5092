package app.lanvalin;

import app.api.SdkState;
import app.api.SdkStateManager;
import app.ui.text.AppStateChecker;

/**
 * The SDK's state as a report's composer (PauseSdkRunnable mode 0) releases it.
 */
public final class InstabugCore {
    private InstabugCore() {
    }

    /** The SDK leaves what it shows (invoked, capturing, recording): its state goes back to ENABLED. */
    public static void release() {
        SdkStateManager manager = SdkStateManager.getInstance();
        if (manager.state != SdkState.BUILDING && AppStateChecker.isForegroundBusy()) {
            manager.setState(SdkState.ENABLED);
        }
    }
}
