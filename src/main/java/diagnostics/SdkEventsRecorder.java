/*
 * Counts each SDK event under its key in the sdk_events table, only while the crash-diagnostics
 * flag in the "instabug_crash" preferences is set. DiagnosticsKeys gives the flag's key and
 * default as a pair. The count itself is done by CountEventOperation on the database manager's
 * executor.
 */
package diagnostics;

import android.content.Context;

import app.api.AppContext;
import diagnostics.db.CountEventOperation;
import diagnostics.db.DiagnosticsDatabaseManager;
import diagnostics.setup.DiagnosticsKeys;
import ed.SdkEvent;

/**
 * Counts each diagnostic event under its key in the diagnostics database (sdk_events), while
 * crash diagnostics are available (DiagnosticsKeys.crashDiagnosticsAvailableKey, prefs
 * "instabug_crash").
 */
public final class SdkEventsRecorder implements SdkEventListener {
    public final DiagnosticsDatabaseManager database;

    public SdkEventsRecorder(DiagnosticsDatabaseManager database) {
        this.database = database;
    }

    @Override
    public void onEvent(SdkEvent event) {
        Context context = AppContext.getContext();
        // With no context the event is dropped. getFirst is the preference key and getSecond its
        // default when unset.
        if (context == null || !context.getSharedPreferences("instabug_crash", Context.MODE_PRIVATE)
                .getBoolean(DiagnosticsKeys.crashDiagnosticsAvailableKey.getFirst(), DiagnosticsKeys.crashDiagnosticsAvailableKey.getSecond())) {
            return;
        }
        // String literals are interned, so every lock on this literal in the process shares one
        // monitor, serializing handoffs to runOnDbExecutor.
        synchronized ("sdk_events_lock") {
            database.runOnDbExecutor("DB insertion failed", new CountEventOperation(event.key, event.count));
        }
    }
}
