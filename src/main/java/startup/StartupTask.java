package startup;

import app.api.AppContext;
import encryption.EncryptionState;
import reactive.Callback;

/**
 * A subscriber of the SDK's core events. Kind 2 is the core's own: it hands each event to the
 * built core's listener (app.api.SdkEventListener).
 */
public final class StartupTask implements Callback<EncryptionState> {
    public final int kind;

    public StartupTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(EncryptionState event) {
        logging.InstabugLog.v("IBG-Core", "core event: " + event);
        if (kind == 2) {
            AppContext app = AppContext.getInstance();
            if (app != null) {
                app.core.eventListener.accept(event);
            }
        }
    }
}
