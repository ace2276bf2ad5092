package settings;

import app.api.AppContext;
import app.form.ProgressConfig;

/**
 * Hands out the APM's settings for the SDK's context (see app.trace2.FrameTracker).
 */
public final class ConfigProvider {
    private ConfigProvider() {
    }

    public static ProgressConfig get() {
        return new ProgressConfig(AppContext.getApplicationContext());
    }
}
