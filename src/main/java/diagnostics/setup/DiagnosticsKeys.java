package diagnostics.setup;

import app.fenrotix.Pair2;

/**
 * Each key pairs a stored name with its default value: true, and -1 for the baseline.
 */
public final class DiagnosticsKeys {
    public static final Pair2<Boolean> crashDiagnosticsAvailableKey;
    public static final Pair2<Long> osExitInfoTimeBaselineKey;

    static {
        Boolean bool = Boolean.TRUE;
        crashDiagnosticsAvailableKey = new Pair2<>("is_crash_diagnostics_available", bool);
        osExitInfoTimeBaselineKey = new Pair2<>("os_exit_info_time_baseline", -1L);
    }
}
