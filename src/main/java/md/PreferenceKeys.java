package md;

import kotlin.Pair;

/** The crash preferences' keys for fatal hangs, with their defaults. */
public final class PreferenceKeys {
    public static final Pair<String, Object> fatalHangsAvailable = new Pair<>("is_fatal_hangs_available", true);
    /** How long, in milliseconds, the main thread may stall before the stall counts as a hang. */
    public static final Pair<String, Object> fatalHangsSensitivity = new Pair<>("fatal_hangs_sensitivity", 2000L);

    private PreferenceKeys() {
    }
}
