package ai;

import ui.SettingsHolder;

/**
 * Logs sessions (core.model.SessionDescriptor) into its session log while its settings keep
 * sessions (session.tracking.SessionDispatchTask).
 */
public final class LoggerDelegate {
    public final SettingsHolder settingsHolder;
    public final SessionLog sessionLog;

    public LoggerDelegate(SettingsHolder settingsHolder, SessionLog sessionLog) {
        this.settingsHolder = settingsHolder;
        this.sessionLog = sessionLog;
    }
}
