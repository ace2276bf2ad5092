package results;

import app.api.Feature;
import app.api.FeatureFlags;

import kotlin.ResultKt;

/** Failed results of runCatching blocks, and whether crash reporting runs. */
public final class ExceptionResults {
    private ExceptionResults() {
    }

    /** A kotlin.Result failure holding the throwable. */
    public static Object createFailure(Throwable throwable) {
        return ResultKt.createFailure(throwable);
    }

    public static Object failure(Throwable throwable) {
        return createFailure(throwable);
    }

    /** Whether the SDK is enabled with crash reporting on. */
    public static boolean isEnabled() {
        return FeatureFlags.getInstance().getFeatureState(Feature.INSTABUG) == Feature.FeatureState.ENABLED
                && FeatureFlags.getInstance().getFeatureState(Feature.CRASH_REPORTING) == Feature.FeatureState.ENABLED;
    }
}
