package results;

import app.api.Feature;
import app.api.FeatureFlags;

/** Whether crash reporting runs. */
public final class ExceptionResults {
    private ExceptionResults() {
    }

    /** Whether the SDK is enabled with crash reporting on. */
    public static boolean isEnabled() {
        return FeatureFlags.getInstance().getFeatureState(Feature.INSTABUG) == Feature.FeatureState.ENABLED
                && FeatureFlags.getInstance().getFeatureState(Feature.CRASH_REPORTING) == Feature.FeatureState.ENABLED;
    }
}
