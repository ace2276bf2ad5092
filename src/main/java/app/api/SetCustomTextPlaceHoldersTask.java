/*
 * Stores a caller-supplied set of custom text placeholders in the shared session state, replacing
 * any earlier set. A null set is logged as a warning and leaves the stored value untouched.
 */
package app.api;

import tasks.Task;
import logging.InstabugLog;
import settings.SessionState;
import settings.ThemeManager;

public final class SetCustomTextPlaceHoldersTask implements Task {

    public final CustomTextPlaceHolder placeholders;

    public SetCustomTextPlaceHoldersTask(CustomTextPlaceHolder placeholders) {
        this.placeholders = placeholders;
    }

    @Override
    public final void run() {
        if (this.placeholders == null) {
            InstabugLog.warn("IBG-Core", "instabugCustomTextPlaceHolder object passed to Instabug.setCustomTextPlaceHolders() is null");
            return;
        }
        ThemeManager themeManager = ThemeManager.getInstance();
        CustomTextPlaceHolder placeholders = this.placeholders;
        themeManager.getClass();
        // Only the reference is stored, so later changes to the placeholder object show through
        // the session state.
        SessionState.getInstance().customTextPlaceholders = placeholders;
    }
}
