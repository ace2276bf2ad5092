/*
 * Names of the five diagnostics tables, including sdk_events, which SdkEventsTable creates.
 */
package diagnostics.db;

import java.util.List;

public abstract class DiagnosticsTableNames {
    public static final List TABLE_NAMES = kotlin.collections.CollectionsKt.listOf(new String[]{"sdk_events", "diagnostics_custom_traces",
            "custom_traces_attributes", "non_fatal", "non_fatal_occurrence"});
}
