package ui;

import core.model.SessionConfig;

/**
 * The SDK's session settings as last handed to it (core.model.SessionConfig); null until some are.
 * The APM's session store takes them up when a session ends (session.tracking.SessionEnder).
 */
public final class SettingsHolder {
    public static final SettingsHolder instance = new SettingsHolder();

    public volatile SessionConfig config;

    public SessionConfig getState() {
        return config;
    }
}
