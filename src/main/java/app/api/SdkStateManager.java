/*
 * Holds the SDK's current state in a lazily created, process-wide instance that starts as
 * BUILDING. setState logs the new state's name before storing it.
 */
package app.api;

import logging.InstabugLog;

public final class SdkStateManager {

    public static SdkStateManager instance;

    public SdkState state = SdkState.BUILDING;

    public static synchronized SdkStateManager getInstance() {
        if (instance == null)
            instance = new SdkStateManager();
        return instance;
    }

    public final void setState(SdkState state) {
        InstabugLog.debug("IBG-Core", "Setting Instabug SDK state to " + state.name());
        this.state = state;
    }
}
