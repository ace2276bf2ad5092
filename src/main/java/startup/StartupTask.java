package startup;

import app.api.AppContext;
import encryption.EncryptionState;
import reactive.Callback;

/**
 * A subscriber of the SDK's core events. Kind 2 is the core's own: when the network comes up it
 * lets the core run what waited for it (app.api.SdkCore.onActivated).
 */
public final class StartupTask implements Callback<EncryptionState> {
    public final int kind;

    public StartupTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(EncryptionState event) {
        logging.InstabugLog.v("IBG-Core", "core event: " + event);
        if (kind == 2 && "network".equals(event.type) && "activated".equals(event.value)) {
            AppContext app = AppContext.getInstance();
            if (app != null) {
                app.core.onActivated();
            }
        }
    }
}
