package crash.state;

import app.api.Feature;
import app.api.FeatureFlags;

/**
 * CrashReporting.setState: this one turns the SDK's crash reporting off.
 */
public final class CrashReportingStateSetter implements Runnable {
    public final Feature.FeatureState state = Feature.FeatureState.DISABLED;

    @Override
    public void run() {
        FeatureFlags.getInstance().setFeatureState(Feature.CRASH_REPORTING, state);
    }
}
