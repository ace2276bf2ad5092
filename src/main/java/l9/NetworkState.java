package l9;

import android.content.SharedPreferences;

import flags.FeatureFlags;
import results.ExceptionResults;

/**
 * ANRs are reported while the SDK and its crash reporting are enabled and the backend makes them
 * available ({@link SessionState}).
 */
public final class NetworkState implements FeatureFlags {
    @Override
    public boolean isAnrEnabled() {
        SharedPreferences prefs = SessionState.prefs();
        return ExceptionResults.isEnabled() && (prefs == null || prefs.getBoolean(SessionState.KEY, true));
    }
}
