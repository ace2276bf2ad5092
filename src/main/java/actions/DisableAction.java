package actions;

import app.api.AppContext;
import app.api.Feature;
import app.api.FeatureFlags;
import app.api.SdkState;
import app.api.SdkStateManager;

/**
 * Disables the SDK (Instabug.disable): the INSTABUG feature and the SDK state.
 */
public final class DisableAction implements Runnable {
    @Override
    public void run() {
        FeatureFlags.getInstance().setFeatureState(Feature.INSTABUG, Feature.FeatureState.DISABLED);
        if (AppContext.getInstance() != null) {
            SdkStateManager.getInstance().setState(SdkState.DISABLED);
        }
    }
}
