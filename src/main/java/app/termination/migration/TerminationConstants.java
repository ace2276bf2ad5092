/*
 * Settings key paired with its default value, -1, for the exit-info time baseline.
 */
package app.termination.migration;

import kotlin.Pair;

public final class TerminationConstants {
    public static final Pair exitInfoTimeBaseline = new Pair("trm_os_exit_info_time_baseline", -1L);
}
