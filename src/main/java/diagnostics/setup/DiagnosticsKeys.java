/*
 * Holds name and default-value pairs: a crash-diagnostics availability flag that defaults to true,
 * and an exit-info time baseline that defaults to -1. The baseline is passed to the exit-info
 * extractor.
 */
package diagnostics.setup;

import kotlin.Pair;

public final class DiagnosticsKeys {
    public static final Pair<String, Boolean> crashDiagnosticsAvailableKey;
    public static final Pair<String, Long> osExitInfoTimeBaselineKey;

    static {
        Boolean bool = Boolean.TRUE;
        crashDiagnosticsAvailableKey = new Pair<>("is_crash_diagnostics_available", bool);
        osExitInfoTimeBaselineKey = new Pair<>("os_exit_info_time_baseline", -1L);
    }
}
