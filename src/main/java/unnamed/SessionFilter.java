/*
 * Decides whether a batch of sessions should be returned now or held back, based on a count limit,
 * a stored time and a sync interval from FilterConfig. It also has a helper that closes a fixed
 * sequence of Compose groups, and one that maps status codes to names.
 */
package unnamed;

import kotlin.collections.EmptyList;
import com.instabug.library.util.TimeUtils;
import filtering.FilterConfig;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.Lazy;
import mappers.ListMapper;
import app.prefs.PreferencesBase;
import app.prefs.store.SharedPreferencesStore;
import kotlin.reflect.KProperty;
import androidx.compose.runtime.Composer;

public final class SessionFilter implements ListMapper {

    /**
     * Closes two replaceable groups, a node and two more replaceable groups, in that order. The
     * composer must have opened matching groups beforehand, or the group structure breaks.
     */
    public static void applyFlags(Composer composer) {
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }

    @Override
    public List filter(List list) {
        Intrinsics.checkNotNullParameter(list, "sessions");
        ArrayList arrayListCopy = new ArrayList(list);
        Lazy lazyStore = SharedPreferencesStore.lazyStore;
        FilterConfig config = FilterConfig.INSTANCE;
        int size = arrayListCopy.size();
        int limit = config.getLimit();
        boolean keepSessions = true;
        // Below the limit, sessions are held back while the stored time lies within the configured interval
        if (size < limit) {
            long currentTimeMillis = TimeUtils.currentTimeMillis();
            PreferencesBase timePreference = FilterConfig.timePreference;
            KProperty[] properties = FilterConfig.properties;
            // The elapsed time is converted to whole minutes, rounding down. For example, with a
            // limit of 10, 3 sessions, a stored time 4.9 minutes ago and a 10-minute interval, 10
            // > 4, so the empty list is returned.
            long elapsed = currentTimeMillis - ((Number) timePreference.getValue(config, properties[5])).longValue();
            // A stored time of -1 keeps the sessions. So does a setting that says to skip
            // batching.
            if (((Number) timePreference.getValue(config, properties[5])).longValue() != -1L
                    && config.getSyncIntervalMinutes() > TimeUnit.MILLISECONDS.toMinutes(elapsed)
                    && !config.shouldSkipBatching()) {
                keepSessions = false;
            }
        }
        return keepSessions ? list : EmptyList.INSTANCE;
    }

    /**
     * Maps 1 to "BoundReached" and 2 to "Finished". Any other code gives the four-letter string
     * "null", not a null reference.
     */
    public static String statusName(int i) {
        if (i == 1) {
            return "BoundReached";
        }
        if (i == 2) {
            return "Finished";
        }
        return "null";
    }
}
