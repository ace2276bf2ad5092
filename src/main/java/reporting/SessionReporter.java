package reporting;

import diagnostics.db.DiagnosticsDatabaseManager;

/**
 * The non-fatal errors the SDK keeps in the diagnostics database (tables non_fatal and
 * non_fatal_occurrence) until they are sent; flush drops them.
 */
public final class SessionReporter {
    public final DiagnosticsDatabaseManager database;

    public SessionReporter(DiagnosticsDatabaseManager database) {
        this.database = database;
    }

    public void flush() {
        database.delete("non_fatal_occurrence", null, null);
        database.delete("non_fatal", null, null);
    }
}
