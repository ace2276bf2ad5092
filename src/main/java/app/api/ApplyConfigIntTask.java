package app.api;

import tasks.Task;
import features.FeatureRegistry;
import settings.SessionState;
import settings.ThemeManager;

/**
 * A task that sets a configuration integer value.
 */
public final class ApplyConfigIntTask implements Task {

    public final int value;

    /**
     * Constructs an instance of the ApplyConfigIntTask with the specified integer value.
     *
     * @param value The configuration integer value to be applied.
     */
    public ApplyConfigIntTask(int value) {
        this.value = value;
    }

    /**
     * Executes the task, setting the configuration int value in the application's state
     * and notifying the feature registry.
     */
    @Override
    public final void run() {
        ThemeManager themeManager = ThemeManager.getInstance();
        int value = this.value;
        themeManager.getClass();
        // The value is not range-checked, so any int, including negative or zero, is stored.
        SessionState.getInstance().configValue = value;
        // Notified only after the value is stored, so registry listeners read the new value.
        FeatureRegistry.getInstance().notifyChanged();
    }
}
