/*
 * Looks up the app context, gets the diagnostics database manager through it, then passes each
 * name in the table-name list to delete with no selection.
 */
package cleanup;

import android.content.Context;

import app.api.AppContext;
import diagnostics.db.DiagnosticsDatabaseManager;
import diagnostics.db.DiagnosticsTableNames;

/** Empties every table of the diagnostics database (diagnostics.db.DiagnosticsTableNames). */
public final class DiagnosticsCleaner {
    private DiagnosticsCleaner() {
    }

    public static void clearAll() {
        Context context = AppContext.getContext();
        // With no context the manager cannot be looked up, so the call returns and nothing is
        // deleted.
        if (context == null) {
            return;
        }
        DiagnosticsDatabaseManager database = DiagnosticsDatabaseManager.getInstance(context);
        for (Object table : DiagnosticsTableNames.TABLE_NAMES) {
            database.delete((String) table, null, null);
        }
    }
}
